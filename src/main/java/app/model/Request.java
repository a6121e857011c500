/*
 * Describes one outgoing request: a path and query string, an Options object of connection and
 * phone-input settings, a NetworkSettings.Rule and an InputConfig. Each part is attached by
 * reference through a setter and read back unchanged, so one Options or InputConfig instance can
 * be shared by several requests.
 */
package app.model;

@SuppressWarnings({ "unused", "UnusedReturnValue" })
public class Request {

    // Independent of Options.path; setting either one leaves the other unchanged.
    public String path;
    public String query;
    // These three references start null, and getOptions, getRule and getInputConfig return null
    // until the matching setter runs.
    public Options options;
    public NetworkSettings.Rule rule;
    public InputConfig inputConfig;

    public Request() {
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getQuery() {
        return query;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    // Returns this so the call can be chained after construction, as in new
    // Request().withQuery(q); the string replaces any earlier query.
    public Request withQuery(String parameters) {
        this.query = parameters;
        return this;
    }

    public void addHeader(String hdr) {
    }

    public void addParam(String param) {
    }

    public void setSecure(boolean secure) {
    }

    public void setCacheable(boolean cache) {
    }

    public Options getOptions() {
        return options;
    }

    public NetworkSettings.Rule getRule() {
        return rule;
    }

    public void setRule(NetworkSettings.Rule rule) {
        this.rule = rule;
    }

    public InputConfig getInputConfig() {
        return inputConfig;
    }

    public void setInputConfig(InputConfig inputConfig) {
        this.inputConfig = inputConfig;
    }

    /**
     * Hint and length limit of the phone input.
     */
    public static class InputConfig {
        public String hint;
        /**
         * maxLength defaults to 0 and hint to null until set.
         */
        public int maxLength;

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public int getMaxLength() {
            return maxLength;
        }

        public void setMaxLength(int maxLength) {
            this.maxLength = maxLength;
        }
    }

    // Connection settings (host, scheme, token, agent, path, retries, timeout) alongside
    // phone-entry settings (area code, phone length, code interval), all in one mutable object.
    public static class Options {

        /**
         * These defaults apply to every new Options: 11 retries and a timeout value of 30, each
         * replaceable through its setter.
         */
        public int retries = 11;
        public int timeout = 30;
        public String host;
        public String token;
        public String agent;
        public String scheme;
        public String path;
        /**
         * areaCode starts null, and phoneLength and codeInterval start at 0, unlike retries and
         * timeout, which have non-zero defaults.
         */
        public String areaCode;
        public int phoneLength;
        public int codeInterval;

        public Options() {
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public int getPhoneLength() {
            return phoneLength;
        }

        public void setPhoneLength(int phoneLength) {
            this.phoneLength = phoneLength;
        }

        public int getCodeInterval() {
            return codeInterval;
        }

        public void setCodeInterval(int codeInterval) {
            this.codeInterval = codeInterval;
        }

        public int getRetries() {
            return retries;
        }

        public String getToken() {
            return token;
        }

        public String getAgent() {
            return agent;
        }

        public String getHost() {
            return host;
        }

        public int getTimeout() {
            return timeout;
        }

        public String getScheme() {

            return scheme;
        }

        public void setAgent(String agent) {
            this.agent = agent;
        }


        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        public void setScheme(String scheme) {

            this.scheme = scheme;
        }

        public void setRetries(int retries) {
            this.retries = retries;
        }

        public void setToken(String token) {

            this.token = token;
        }

        public void setHost(String host) {
            this.host = host;
        }
    }
}
