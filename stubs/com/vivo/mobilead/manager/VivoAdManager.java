// Stand-in for the vivo ad SDK, which is not served here: it keeps what it is handed and shows no ads.
package com.vivo.mobilead.manager;

import android.content.Context;

public class VivoAdManager {

    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public Context context;
    public String mediaId;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String mediaId) {
        this.context = context;
        this.mediaId = mediaId;
    }
}
