// Stand-in for the map SDK: navigation view settings, kept as set.
package com.amap.api.navi;

/**
 * Settings are only stored and nothing reads them, whereas the SDK's view applies them to
 * navigation.
 */
public class AMapNaviViewOptions {
    boolean settingMenu, naviNight, reCalculateForYaw, reCalculateForTrafficJam, trafficInfo, cameraInfo, screenBright;
    int tilt;

    public void setSettingMenuEnabled(boolean enabled) {
        settingMenu = enabled;
    }

    public void setNaviNight(boolean night) {
        naviNight = night;
    }

    public void setReCalculateRouteForYaw(boolean enabled) {
        reCalculateForYaw = enabled;
    }

    public void setReCalculateRouteForTrafficJam(boolean enabled) {
        reCalculateForTrafficJam = enabled;
    }

    public void setTrafficInfoUpdateEnabled(boolean enabled) {
        trafficInfo = enabled;
    }

    public void setCameraInfoUpdateEnabled(boolean enabled) {
        cameraInfo = enabled;
    }

    public void setScreenAlwaysBright(boolean bright) {
        screenBright = bright;
    }

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }
}
