package com.client.ytkorean.library_base.constants;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.module.IdolBean;
import com.client.ytkorean.library_base.module.UserDetailBean;
import com.client.ytkorean.library_base.module.OnlineStatusBean;
import com.client.ytkorean.library_base.net.BaseHttpUrl;

import java.io.File;

/**
 * Values the app keeps for the running session: what the server sent at start and the signed-in
 * user's state.
 */
public class Constants {

    /** Width in pixels of the contract pages that are rendered to images. */
    public static int contractWidth;
    /** The contract's title, as its filled-in header shows it. */
    public static String contractTitle;
    /** The contract's second party, as the contract shows it. */
    public static String companyName;
    /** Address of the second party's seal image. */
    public static String sealImg;
    /** The server's time, in milliseconds, for dating a contract. */
    public static long serverTime;

    /**
     * The folder the contract images are written to and read from, ending with a separator.
     */
    public static String getFileDir() {
        File dir = new File(BaseApplication.getContext().getFilesDir(), "contracts");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * The folder downloads (videos, lessons) are saved to, ending with a separator.
     */
    public static String getDownloadPath() {
        File dir = new File(BaseApplication.getContext().getExternalFilesDir(null), "download");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** The folder for the app's passing files (compressed videos), ending with a separator. */
    public static String getCachePath() {
        File dir = new File(BaseApplication.getContext().getCacheDir(), "media");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * The folder the dub screens keep their downloaded clips and recordings in, ending with a
     * separator.
     */
    public static String getDubFileDir() {
        File dir = new File(BaseApplication.getContext().getFilesDir(), "dub");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * The folder downloaded videos are cached in, ending with a separator.
     */
    public static String getVideoCacheDir() {
        File dir = new File(BaseApplication.getContext().getCacheDir(), "video");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** A community post's page on the server, for sharing: followed by the post's id. */
    public static final String DYNAMIC_SHARE_URL = BaseHttpUrl.BaseURL.webUrl + "appPage/dynamic?id=";

    public static class User {
        /** Shown for a dialogue line whose speaker has no name. */
        public static final String DEFAULT_NAME = "我";
        /** The online (live class) status loaded at start; null until it arrives. */
        public static OnlineStatusBean onlineStatusBean;
        public static String userId;
        public static String nickName;
        /** Whether the user has paid for a net school course (the school profile says). */
        public static boolean isPayment;
        public static String icon;
        public static int sex;
        /** The signature. */
        public static String desc;
        public static UserDetailBean.DataBean userData;
        /** 1 while a member, and since when an old member (isOldMember 1); vipEndTime as yyyy-MM-dd. */
        public static int isMember;
        /** The net school: 1 when the user has paid for a course (the order entry shows). */
        public static int payment;
        /** The net school: 1 to show course prices, 1 to buy in the app (buy mode, buy button). */
        public static int showPrice;
        public static int buyMode;
        public static int buyEnabled;
        public static int isOldMember;
        public static String vipEndTime;
        public static int configOpen;
        public static int singEnergy;
        public static int dubEnergy;
        /** Personalised recommendations on (1) or off. */
        public static int hobbyStatus;
        /** The idol the user chose as dialogue partner; null until one is chosen. */
        public static IdolBean.DataBean idol;
        /** 1 for a VIP member; 0 (not VIP) until the user's details say otherwise. */
        public static int vipStatus;
        /** Songs a non-VIP user may still sing for free. */
        public static int freeSingCount;
        /** Dubs a non-VIP user may still try, and the free dubs left, as the user's details give them. */
        public static int dubTrialTimes;
        public static int freeDubCount;
    }

    public static class FestivalAD {
        /** The page a festival offer's share link opens; empty while no festival offer runs. */
        public static String SHARE_URL = "";
        public static String prizeImage;
        public static String jumpUrl;
        public static String extendString;
        public static String miniprogramPath;
        public static int prizeOpen;
        public static String button;
        public static String activityTitle;
        public static String activityType;
    }

    /** The user agreement page on the server. */
    public static final String USER_AGREEMENT_URL = BaseHttpUrl.BaseURL.baseUrl + "agreement/user.html";
    /** The privacy policy page on the server. */
    public static final String PRIVACY_POLICY_URL = BaseHttpUrl.BaseURL.baseUrl + "agreement/privacy.html";

    /** The forty-tones tab's web pages on the server: the first lesson, the quick table, the vowel and consonant table. */
    public static final String NEWCOMER_LESSON_URL = BaseHttpUrl.BaseURL.baseUrl + "page/newcomer.html";
    public static final String QUICK_SEARCH_URL = BaseHttpUrl.BaseURL.baseUrl + "page/quick-search.html";
    public static final String VOWEL_CONSONANT_URL = BaseHttpUrl.BaseURL.baseUrl + "page/vowel-consonant.html";

    /** Settings the server's app config sets at start. */
    public static class AppConfig {
        /** The QR code shown on shared pictures; empty until the app config arrives. */
        public static String qrCodeUrl = "";
        public static String downloadIcon;
        public static String downloadUrl;
        public static String wxSwitch;
        public static int userExtendIsGet;
        public static String allWindowJson;
        /** The app's logo on the server (the clock-in share picture shows it). */
        public static String LOGO_URL = BaseHttpUrl.BaseURL.baseUrl + "files/logo.png";
        /** 1 while the app runs in its reduced (review) mode, where the survey is not shown. */
        public static int appMode;
        /** The page that recommending the app to a friend shares. */
        public static String SHARE_APP_URL = BaseHttpUrl.BaseURL.baseUrl + "appPage/share/app.html";
    }
}
