// Stand-in for the string cipher that app.strings.StringDecoder calls. The project hides its own
// strings; they stay hidden: this hands every input back unchanged and decodes nothing.
package codec;

public class XorCipher {
    public String decrypt(String encoded, String key) {
        return encoded;
    }
}
