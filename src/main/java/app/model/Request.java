package app.model;

@SuppressWarnings({ "unused", "UnusedReturnValue" })
public class Request {

    public String path;
    public String query;
    public Options options;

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

    public static class Options {

        public int retries = 11;
        public int timeout = 30;
        public String host;
        public String token;
        public String agent;
        public String scheme;

        public Options() {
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
