package ru.renvovan.combinationsinthebudapestgambitlite.models;

/**
 * Holds the rate-this-app state: whether the user has rated it and when to remind them next.
 */
public class RateApplication {
    /** Ссылка на данное приложение в магазине Google */
    private static final String sAppLink =
            "https://play.google.com/store/apps/details?id=ru.chessstudio.combinationsinthebudapestgambitlite";

    /** Оценил ли пользователь данное приложение? */
    private boolean mRatePerformed;
    /** Время следующего напоминания о возможности оценить приложение */
    private long mTimeToRemindInMillis;

    public boolean isRatePerformed() {
        return mRatePerformed;
    }

    public void setRatePerformed(boolean ratePerformed) {
        mRatePerformed = ratePerformed;
    }

    public long getTimeToRemindInMillis() {
        return mTimeToRemindInMillis;
    }

    public void setTimeToRemindInMillis(long timeToRemindInMillis) {
        mTimeToRemindInMillis = timeToRemindInMillis;
    }

    public static String getAppLink() {
        return sAppLink;
    }
}
