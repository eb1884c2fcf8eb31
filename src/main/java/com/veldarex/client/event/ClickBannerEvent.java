package com.veldarex.client.event;

/**
 * A vote on an interactive banner of the home feed: the banner's id and the answer chosen
 * (1 left, 2 right).
 */
public class ClickBannerEvent {
    public int bannerId;
    public int bannerType;

    public ClickBannerEvent(int bannerId, int bannerType) {
        this.bannerId = bannerId;
        this.bannerType = bannerType;
    }

    public int getBannerId() {
        return bannerId;
    }

    public int getBannerType() {
        return bannerType;
    }
}
