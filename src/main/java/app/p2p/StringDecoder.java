/*
 * Every string passed through decode comes back unchanged, so callers see their own arguments.
 */
package app.p2p;

public class StringDecoder {
    /* the hidden strings stay hidden: hands back what it is given */
    public static String decode(String text) {
        return text;
    }
}
