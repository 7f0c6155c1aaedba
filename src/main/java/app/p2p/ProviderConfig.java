/*
 * Holds process-wide settings as mutable static fields that start at their declared defaults and
 * are then rewritten by applyProviderSettings. That method walks an else-if chain that compares
 * StringDecoder.decode results against brand strings. Only the first matching branch runs, and it
 * assigns a subset of the fields; any field it leaves out keeps the value it already had. All
 * members are static, so there is one shared copy, and code that reads them before
 * applyProviderSettings runs sees the defaults.
 */
package app.p2p;

public class ProviderConfig {
    /**
     * These defaults hold until applyProviderSettings runs. Most branches then set useHttpsAuth,
     * keepAlive, legacyMode and verifyHost to the same four values, but the last two branches skip
     * some or all of them.
     */
    public static boolean useHttpsAuth   = true;
    public static boolean keepAlive      = true;
    public static boolean legacyMode     = false;
    public static String  accountName    = "";
    public static boolean debugEnabled   = false;
    public static boolean retryEnabled   = true;
    public static boolean verifyHost     = false;
    /**
     * It is a boxed Boolean, unlike its neighbours, so reading it where a boolean is expected
     * unboxes it; the branches only ever assign true or false.
     */
    public static Boolean trialMode      = false;
    public static boolean autoRefresh    = true;
    public static boolean cacheEnabled   = true;
    public static boolean testMode       = false;
    /**
     * Stays at this default when no branch matches, or when a matching branch neither sets a base
     * name nor finds a nested match.
     */
    public static String  brandName      = "official";
    /**
     * 43200000 ms is 12 hours (43200000 / 3600000 = 12); refreshIntervalMs has the same value. As
     * int fields, these settings cannot exceed 2147483647 ms, about 24.8 days.
     */
    public static int     syncIntervalMs = 43200000;
    public static int     refreshIntervalMs = 43200000;


    /**
     * 7200000 ms is 2 hours. The 1209600000 ms below is 14 days (1209600000 / 86400000 = 14),
     * which still fits under the int limit.
     */
    public static int     sessionTimeoutMs = 7200000;
    public static int     expiryMs        = 1209600000;

    static {
        // Static initialisers run in textual order, so this call runs after the fields above are
        // set and before lastSyncTime and the URL fields below; its result is discarded.
        StringDecoder.decode("");
    }

    /**
     * Starts at 0, and no branch of applyProviderSettings writes it.
     */
    public static long    lastSyncTime    = 0L;
    /**
     * registerUrl and authUrl are changed as a pair, and every branch that sets one also sets the
     * other.
     */
    public static String  registerUrl     = "https://auth1.alpha.example/api/v2/register";
    public static String  authUrl         = "https://auth1.alpha.example/api/v2/auth";
    /**
     * Every branch sets this field, either to an empty string or to a suffix that begins with @.
     */
    public static String  emailDomain     = "";

    static {
        // This second static initialiser runs once at class load, between emailDomain and
        // allowRegister, and keeps no result.
        StringDecoder.decode("");
    }

    /**
     * Nearly every branch sets allowGuest true, which flips its false default. The one branch that
     * keeps it false also turns allowTrial and allowPasswordReset off.
     */
    public static boolean allowRegister   = true;
    public static boolean allowGuest      = false;
    public static boolean allowTrial      = true;
    public static boolean allowLogout     = true;
    public static boolean allowPasswordReset = true;
    public static boolean requireLogin    = false;
    public static boolean showNotices     = true;
    public static boolean showAds         = false;
    public static boolean showBanner      = true;
    /**
     * minLevel and maxLevel both start at 2. applyProviderSettings never changes them, nor
     * bufferLevel, retryCount or connectionLimit.
     */
    public static int     minLevel        = 2;
    public static int     maxLevel        = 2;
    public static int     bufferLevel     = 6;
    public static int     retryCount      = 5;
    /**
     * This value is copied from StreamSettings.defaultType once, when this class is initialised. A
     * later change there is not seen here unless something reassigns this field.
     */
    public static int     defaultType     = StreamSettings.defaultType;
    public static int     connectionLimit = 8;
    public static boolean proxyEnabled    = false;
    public static boolean sslEnabled      = false;
    public static String  appKey          = "1321";
    /**
     * loginMode starts at 2 and most branches set it to 3. The branch that enables sslEnabled
     * leaves it alone, so after that branch it is still 2 unless an earlier call changed it.
     */
    public static int     loginMode       = 2;
    public static int     streamMode      = 1;
    public static boolean logEnabled      = true;
    public static boolean statsEnabled    = true;
    public static boolean cacheOnExit     = true;
    public static boolean reportEnabled   = true;

    /* picks the server addresses and feature switches of the matching brand */
    public static void applyProviderSettings() {
        // Conditions are tested from top to bottom, and each one calls StringDecoder.decode
        // afresh. The first true condition wins and the rest are never evaluated. If none is true,
        // the method changes no field.
        if ("P2Live".equals("") || "P2Live".equals("")
                || "P2Live".equals("TVPlay")) {
            // This branch, like most of those below, starts by setting the same four connection
            // flags. Any flag a branch skips keeps its default or the value left by an earlier
            // call.
            useHttpsAuth = false;
            keepAlive = true;
            legacyMode = false;
            verifyHost = false;

            // These nested checks only choose brandName, and the first one that matches sets it.
            // This branch writes no base name before them, so when none matches, brandName keeps
            // its previous value.
            if (StringDecoder.decode("").equals("")) {
                brandName = "reptv-official";
                StringDecoder.decode("");
            } else if (StringDecoder.decode("").equals(StringDecoder.decode(""))) {
                brandName = "cylplay";
                StringDecoder.decode("");
            } else if (StringDecoder.decode("").equals(StringDecoder.decode(""))) {
                brandName = "tvplay";
                StringDecoder.decode("");
                // logEnabled is switched off only here, and no branch sets it back to true. Once
                // this path has run, it stays false for the rest of the process.
                logEnabled = false;
            }

            registerUrl = "https://auth1.bravo.example/api/v2/register";
            authUrl = "https://auth1.bravo.example/api/v2/auth";
            // This branch and a few others give emailDomain a non-empty suffix, while most leave
            // it empty.
            emailDomain = "@sierra.example";
            StringDecoder.decode("");

            allowRegister = true;
            allowGuest = true;
            allowTrial = true;
            allowPasswordReset = true;
            showNotices = true;
            showAds = false;
            proxyEnabled = false;
            // Here trialMode becomes true and loginMode becomes 3, against defaults of false and
            // 2. Most branches end with these same two writes.
            trialMode = true;
            loginMode = 3;
            StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals("EliteTV") || StringDecoder.decode("").equals("")
                || StringDecoder.decode("").equals("")) {
            useHttpsAuth = false;
            keepAlive = true;
            legacyMode = false;
            verifyHost = false;
            // A base brandName is written first and the nested check below may overwrite it. If
            // that check fails, the base name remains.
            brandName = "elite";
            StringDecoder.decode("");

            if (StringDecoder.decode("").equals(StringDecoder.decode(""))
                    || StringDecoder.decode("").equals("")) {
                brandName = "";
                StringDecoder.decode("");
            }

            registerUrl = "https://auth1.charlie.example/api/v2/register";
            authUrl = "https://auth1.charlie.example/api/v2/auth";
            emailDomain = "";
            StringDecoder.decode("");

            allowRegister = true;
            allowGuest = true;
            allowTrial = true;
            allowPasswordReset = true;
            showNotices = true;
            showAds = false;
            proxyEnabled = false;
            trialMode = true;
            loginMode = 3;
            StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals("P2Blade") || StringDecoder.decode("").equals("")
                || StringDecoder.decode("").equals("")) {
            useHttpsAuth = false;
            keepAlive = true;
            legacyMode = false;
            // This branch has the same shape as the one above: flags, base name, optional nested
            // override, URL pair, then switches.
            verifyHost = false;
            brandName = "";
            StringDecoder.decode("");

            if (StringDecoder.decode("").equals(StringDecoder.decode(""))) {
                brandName = "bcam";
                StringDecoder.decode("");
            } else if (StringDecoder.decode("").equals(StringDecoder.decode(""))) {
                brandName = "";
                StringDecoder.decode("");
            }

            registerUrl = "https://auth1.delta.example/api/v2/register";
            authUrl = "https://auth1.delta.example/api/v2/auth";
            emailDomain = "";
            StringDecoder.decode("");

            allowRegister = true;
            allowGuest = true;
            allowTrial = true;
            allowPasswordReset = true;
            showNotices = true;
            showAds = false;
            proxyEnabled = false;
            trialMode = true;
            loginMode = 3;
            StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals("P2Server")
                || StringDecoder.decode("").equals("P2Player")
                || StringDecoder.decode("").equals("VPlayer")) {
            useHttpsAuth = false;
            keepAlive = true;
            legacyMode = false;
            verifyHost = false;
            // The nested checks may replace this base name. The branch later sets trialMode false,
            // where its neighbours set true.
            brandName = "move-official";
            StringDecoder.decode("");

            if (StringDecoder.decode("").equals(StringDecoder.decode(""))) {
                brandName = "";
                StringDecoder.decode("");
            } else if (StringDecoder.decode("").equals(StringDecoder.decode(""))) {
                brandName = "vplayer";
                StringDecoder.decode("");
            }

            registerUrl = "https://auth1.echo.example/api/v2/register";
            authUrl = "https://auth1.echo.example/api/v2/auth";
            emailDomain = "";
            StringDecoder.decode("");

            allowRegister = true;
            allowGuest = true;
            allowTrial = true;
            allowPasswordReset = true;
            showNotices = true;
            showAds = false;
            proxyEnabled = false;
            // trialMode ends false for this branch, so its trial setting differs from the branches
            // around it.
            trialMode = false;
            loginMode = 3;
            StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals("Peer2BR")) {
            useHttpsAuth = false;
            keepAlive = true;
            legacyMode = false;
            verifyHost = false;
            // There is no nested check, so brandName is the single value written here.
            brandName = "";
            StringDecoder.decode("");

            registerUrl = "https://auth1.foxtrot.example/api/v2/register";
            authUrl = "https://auth1.foxtrot.example/api/v2/auth";
            emailDomain = "";
            StringDecoder.decode("");

            allowRegister = true;
            allowGuest = true;
            allowTrial = true;
            allowPasswordReset = true;
            showNotices = true;
            showAds = false;
            proxyEnabled = false;
            trialMode = true;
            loginMode = 3;
            StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(StringDecoder.decode(""))) {
            // This condition compares two decode results with each other rather than with a
            // literal string.
            useHttpsAuth = false;
            keepAlive = true;
            legacyMode = false;
            verifyHost = false;
            brandName = "SERVIDOR";
            StringDecoder.decode("");

            registerUrl = "https://auth1.golf.example/api/v2/register";
            authUrl = "https://auth1.golf.example/api/v2/auth";
            emailDomain = "";
            StringDecoder.decode("");

            allowRegister = true;
            allowGuest = true;
            allowTrial = true;
            allowPasswordReset = true;
            showNotices = true;
            showAds = false;
            proxyEnabled = false;
            trialMode = true;
            loginMode = 3;
            StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals("P2Five")) {
            useHttpsAuth = false;
            keepAlive = true;
            legacyMode = false;
            verifyHost = false;
            brandName = "";
            StringDecoder.decode("");

            registerUrl = "https://auth1.hotel.example/api/v2/register";
            authUrl = "https://auth1.hotel.example/api/v2/auth";
            emailDomain = "";
            StringDecoder.decode("");

            allowRegister = true;
            allowGuest = true;
            allowTrial = true;
            allowPasswordReset = true;
            showNotices = true;
            showAds = false;
            proxyEnabled = false;
            trialMode = true;
            loginMode = 3;
            StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals("")
                || StringDecoder.decode("").equals("P2Camera")) {
            // The outer condition accepts either of two strings, and the single nested check
            // afterwards may replace the base name.
            useHttpsAuth = false;
            keepAlive = true;
            legacyMode = false;
            verifyHost = false;
            brandName = "";
            StringDecoder.decode("");

            if (StringDecoder.decode("").equals(StringDecoder.decode(""))) {
                brandName = "";
                StringDecoder.decode("");
            }

            registerUrl = "https://auth1.india.example/api/v2/register";
            authUrl = "https://auth1.india.example/api/v2/auth";
            emailDomain = "";
            StringDecoder.decode("");

            allowRegister = true;
            allowGuest = true;
            allowTrial = true;
            allowPasswordReset = true;
            showNotices = true;
            showAds = false;
            proxyEnabled = false;
            trialMode = true;
            loginMode = 3;
            StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals("") || StringDecoder.decode("").equals("")) {
            useHttpsAuth = false;
            keepAlive = true;
            legacyMode = false;
            verifyHost = false;
            brandName = "";
            StringDecoder.decode("");

            if (StringDecoder.decode("").equals(StringDecoder.decode(""))) {
                brandName = "";
                StringDecoder.decode("");
            }

            registerUrl = "https://auth1.juliet.example/api/v2/register";
            authUrl = "https://auth1.juliet.example/api/v2/auth";
            emailDomain = "@juliet.example";
            StringDecoder.decode("");

            allowRegister = true;
            allowGuest = true;
            allowTrial = true;
            allowPasswordReset = true;
            showNotices = true;
            showAds = false;
            proxyEnabled = false;
            trialMode = true;
            loginMode = 3;
            StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals("Horizon") || StringDecoder.decode("").equals("")
                || StringDecoder.decode("").equals("XSports")) {
            useHttpsAuth = false;
            keepAlive = true;
            legacyMode = false;
            verifyHost = false;
            brandName = "horizon";
            StringDecoder.decode("");

            // The nested chain's second test compares against the same literal that the outer
            // condition accepts as its third option. Which name is kept therefore depends on which
            // outer option matched.
            if (StringDecoder.decode("").equals(StringDecoder.decode(""))) {
                brandName = "";
                StringDecoder.decode("");
            } else if (StringDecoder.decode("").equals("XSports")) {
                brandName = "xsports";
                StringDecoder.decode("");
            }

            registerUrl = "https://auth1.kilo.example/api/v2/register";
            authUrl = "https://auth1.kilo.example/api/v2/auth";
            emailDomain = "@kilo.example";
            StringDecoder.decode("");

            allowRegister = true;
            allowGuest = true;
            allowTrial = true;
            allowPasswordReset = true;
            showNotices = true;
            showAds = false;
            proxyEnabled = false;
            trialMode = true;
            loginMode = 3;
            StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals("P2Mais") || StringDecoder.decode("").equals("VIP2")) {
            useHttpsAuth = false;
            keepAlive = true;
            legacyMode = false;
            verifyHost = false;
            brandName = "";
            StringDecoder.decode("");

            // The nested test repeats the outer condition's second literal. Only that option
            // replaces the base name; the first option keeps it.
            if (StringDecoder.decode("").equals("VIP2")) {
                brandName = "vip2";
                StringDecoder.decode("");
            }

            // This branch writes empty strings to both URLs and to emailDomain instead of a server
            // address.
            registerUrl = "";
            authUrl = "";
            emailDomain = "";
            StringDecoder.decode("");

            allowRegister = true;
            allowGuest = true;
            allowTrial = true;
            allowPasswordReset = true;
            showNotices = true;
            showAds = false;
            proxyEnabled = false;
            trialMode = true;
            loginMode = 3;
            StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals("BeesTV") || StringDecoder.decode("").equals("")) {
            useHttpsAuth = false;
            keepAlive = true;
            legacyMode = false;
            verifyHost = false;
            brandName = "beestv";
            StringDecoder.decode("");

            if (StringDecoder.decode("").equals("")) {
                brandName = "";
                StringDecoder.decode("");
            }

            registerUrl = "https://auth1.lima.example/api/v2/register";
            authUrl = "https://auth1.lima.example/api/v2/auth";
            emailDomain = "";
            StringDecoder.decode("");

            allowRegister = true;
            allowGuest = true;
            allowTrial = true;
            allowPasswordReset = true;
            showNotices = true;
            showAds = false;
            proxyEnabled = false;
            trialMode = true;
            loginMode = 3;
            StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals("P2Club")) {
            useHttpsAuth = false;
            keepAlive = true;
            legacyMode = false;
            verifyHost = false;
            brandName = "";
            StringDecoder.decode("");

            registerUrl = "https://auth1.mike.example/api/v2/register";
            authUrl = "https://auth1.mike.example/api/v2/auth";
            emailDomain = "";
            StringDecoder.decode("");

            allowRegister = true;
            allowGuest = true;
            allowTrial = true;
            allowPasswordReset = true;
            showNotices = true;
            showAds = false;
            proxyEnabled = false;
            trialMode = true;
            loginMode = 3;
            StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals("ClubTV")
                || StringDecoder.decode("").equals("CApp")) {
            useHttpsAuth = false;
            keepAlive = true;
            legacyMode = false;
            verifyHost = false;
            brandName = "";
            StringDecoder.decode("");

            // As in the branch above, only the outer condition's second option leads to a
            // different brandName.
            if (StringDecoder.decode("").equals("CApp")) {
                brandName = "capp";
                StringDecoder.decode("");
            }

            registerUrl = "https://auth1.november.example/api/v2/register";
            authUrl = "https://auth1.november.example/api/v2/auth";
            emailDomain = "";
            StringDecoder.decode("");

            allowRegister = true;
            allowGuest = true;
            allowTrial = true;
            allowPasswordReset = true;
            showNotices = true;
            showAds = false;
            proxyEnabled = false;
            trialMode = true;
            loginMode = 3;
            StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals("")) {
            useHttpsAuth = false;
            keepAlive = true;
            legacyMode = false;
            verifyHost = false;
            brandName = "";
            StringDecoder.decode("");

            registerUrl = "https://auth1.oscar.example/api/v2/register";
            authUrl = "https://auth1.oscar.example/api/v2/auth";
            emailDomain = "";
            StringDecoder.decode("");

            allowRegister = true;
            allowGuest = true;
            allowTrial = true;
            allowPasswordReset = true;
            showNotices = true;
            showAds = false;
            proxyEnabled = false;
            // This branch also ends with trialMode false, alongside loginMode 3.
            trialMode = false;
            loginMode = 3;
        } else if (StringDecoder.decode("").equals("") || StringDecoder.decode("").equals("")) {
            useHttpsAuth = false;
            keepAlive = true;
            legacyMode = false;
            verifyHost = false;
            brandName = "";
            StringDecoder.decode("");

            if (StringDecoder.decode("").equals("")) {
                brandName = "";
                StringDecoder.decode("");
            }

            registerUrl = "https://auth1.papa.example/api/v2/register";
            authUrl = "https://auth1.papa.example/api/v2/auth";
            emailDomain = "";
            StringDecoder.decode("");

            allowRegister = true;
            allowGuest = true;
            allowTrial = true;
            allowPasswordReset = true;
            showNotices = true;
            showAds = false;
            proxyEnabled = false;
            trialMode = true;
            loginMode = 3;
            StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals("RedBean")) {
            // Unlike the branches above, this one leaves useHttpsAuth, keepAlive, legacyMode,
            // verifyHost, showAds and loginMode unchanged. On a first call that means useHttpsAuth
            // stays true and loginMode stays 2, while allowGuest, allowTrial and
            // allowPasswordReset all become false.
            brandName = "redbean-official";
            StringDecoder.decode("");

            registerUrl = "https://auth1.quebec.example/api/v2/register";
            authUrl = "https://auth1.quebec.example/api/v2/auth";
            emailDomain = "";
            StringDecoder.decode("");

            allowRegister = true;
            allowGuest = false;
            allowTrial = false;
            allowPasswordReset = false;
            showNotices = true;
            proxyEnabled = false;
            trialMode = false;
            // sslEnabled is set true only in this branch and nothing resets it, so it stays true
            // for any later call in the same process.
            sslEnabled = true;
        } else if (StringDecoder.decode("").equals("ROTV")) {
            // This branch sets useHttpsAuth but not keepAlive, legacyMode, verifyHost or showAds.
            // It turns allowTrial off while keeping guest access and password reset on.
            useHttpsAuth = false;
            brandName = "rotv-official";
            StringDecoder.decode("");

            registerUrl = "https://auth1.romeo.example/api/v2/register";
            authUrl = "https://auth1.romeo.example/api/v2/auth";
            emailDomain = "@romeo.example";
            StringDecoder.decode("");

            allowRegister = true;
            allowGuest = true;
            allowTrial = false;
            allowPasswordReset = true;
            showNotices = true;
            proxyEnabled = false;
            trialMode = false;
            loginMode = 3;
        }
    }
}
