package app.model;

/**
 * Network settings kept by AppCore: the URL rewrite rule NetworkClient applies and the host and
 * region BaseRequestTask.resolveHost reads. Both are empty: nothing sets them.
 */
public class NetworkSettings {
    public Rule options;
    public Config config = new Config();

    public Rule getOptions() {
        return options;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * A regular expression and its replacement for rewriting request URLs.
     */
    public static class Rule {
        public String pattern;
        public String replacement;

        public String getPattern() {
            return pattern;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }

        public String getReplacement() {
            return replacement;
        }

        public void setReplacement(String replacement) {
            this.replacement = replacement;
        }
    }

    public static class Config {
        public String host = "";
        public String region = "";

        public String getHost() {
            return host;
        }

        public String getRegion() {
            return region;
        }
    }
}
