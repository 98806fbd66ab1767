package unnamed;

import com.explorestack.protobuf.v3;

/** The type of LabeledSetting (c) and its field accessor table (d). */
public final class LabeledSettingTypeInfo {
    public static final Class c = LabeledSetting.class;
    public static final v3 d = new v3();

    private LabeledSettingTypeInfo() {
    }
}
