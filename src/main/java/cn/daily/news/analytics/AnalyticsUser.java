package cn.daily.news.analytics;

/**
 * The signed-in user every analytics event is sent with; null when signed out.
 */
public class AnalyticsUser {
    static String accountId;
    static String phoneNumber;

    public static void setAccountId(String id) {
        accountId = id;
    }

    public static void setPhoneNumber(String number) {
        phoneNumber = number;
    }
}
