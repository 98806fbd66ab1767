// Stand-in for InMobi's ad meta info: the creative id.
package com.inmobi.ads;

public class AdMetaInfo {
    public final String creativeID;

    public AdMetaInfo(String creativeID) {
        this.creativeID = creativeID;
    }

    public String getCreativeID() {
        return creativeID;
    }
}
