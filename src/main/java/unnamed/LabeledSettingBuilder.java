package unnamed;

import com.explorestack.protobuf.f3;
import com.explorestack.protobuf.g3;

/** Builder of LabeledSetting: name (Y), alias (Z), content (e0) and settings. */
public final class LabeledSettingBuilder extends f3 {
    public Object Y = "";
    public Object Z = "";
    public Object e0 = "";
    public com.explorestack.protobuf.d1 settings;
    public int bitField0_;

    public LabeledSettingBuilder() {
    }

    public LabeledSettingBuilder(g3 parent) {
        super(parent);
    }

    /** Nested builders are made when first asked for: nothing to do here. */
    public void f() {
    }

    /** Copies the fields that other has. */
    public LabeledSettingBuilder g(LabeledSetting other) {
        if ((other.bitField0_ & 1) != 0) {
            Y = other.name_;
        }
        if (other.hasAlias()) {
            Z = other.alias_;
        }
        if (other.hasContent()) {
            e0 = other.content_;
        }
        if (other.hasSettings()) {
            settings = other.getSettings();
        }
        bitField0_ |= other.bitField0_;
        onChanged();
        return this;
    }
}
