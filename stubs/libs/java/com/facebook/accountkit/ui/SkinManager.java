// Stand-in for Facebook Account Kit (served 5.0.0 is built on the support library and the service is shut down): a sign-in
// service, so no login can succeed; every login result carries an error.
package com.facebook.accountkit.ui;

public class SkinManager {
    public enum Skin { CLASSIC, CONTEMPORARY, TRANSLUCENT }

    public enum Tint { WHITE, BLACK }

    public SkinManager(Skin skin, int primaryColor, int backgroundImage, Tint tint, double tintIntensity) {}
}
