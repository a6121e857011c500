package app.util;

import app.strings.StringDecoder;

/** Image names (name + extension) that are loaded without looking for their asset first. */
public class RuleSet {

    public static final String[] navLabels = {
            StringDecoder.decode("")
    };
}
