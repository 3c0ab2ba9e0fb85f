/*
 * Mutable bean of four strings (avatar, nickname, password and phone), each null until set and
 * returned exactly as stored.
 */
package galralor.test.com.gps.model;

/**
 * 订单列表中的一条
 */
public class UserProfile {
    private String avatar;
    private String nickname;
    /**
     * The password is held as the plain string passed to setPassword; this class applies no
     * hashing or masking.
     */
    private String password;
    private String phone;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
