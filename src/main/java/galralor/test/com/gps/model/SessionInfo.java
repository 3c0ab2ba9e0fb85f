/*
 * Mutable bean of four strings (member id, retry count, session id and token), each with a getter
 * and a setter and each null until set.
 */
package galralor.test.com.gps.model;

/**
 * 报警消息列表中的一条
 */
public class SessionInfo {
    private String memberId;
    /**
     * The retry count is text, so it must be parsed before any arithmetic.
     */
    private String retryCount;
    private String sessionId;
    private String token;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(String retryCount) {
        this.retryCount = retryCount;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
