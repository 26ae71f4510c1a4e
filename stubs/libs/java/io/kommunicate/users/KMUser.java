// Stand-in for Kommunicate's KMUser: the user details given to Kommunicate.login. Not the real library.
package io.kommunicate.users;

public class KMUser {

    private String userId;
    private String applicationId;
    private String password;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
