/*
 * Copies one group of targeting data into a masked signals builder, with the group chosen by mode.
 * Mode 0 covers the user id and external ids, mode 1 the birth year, gender and keywords, and any
 * other mode the city, zip and device location. Each present value is proto-serialized, passed
 * through serializer.a and wrapped as a proto string value before being set. Absent values leave
 * their builder fields untouched. invoke returns Unit, so callers run it only for its effect on
 * the builder.
 */
package unnamed;

import android.location.Location;

import io.bidmachine.ExternalUserId;
import io.bidmachine.TargetingParams;
import io.bidmachine.internal.L;
import io.bidmachine.protobuf.sdk.MaskedSignals;
import io.bidmachine.utils.Gender;
import io.bidmachine.utils.ProtoSerializerKt;
import io.bidmachine.utils.ProtoUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignalsBuilderAction extends LambdaBase implements Function0 {
    public final TargetingParams.Data data;
    public final MaskedSignals.Builder builder;
    public final io.bidmachine.internal.v serializer;
    /**
     * Chooses the field group, with 0 and 1 explicit and every other value falling to the location
     * group.
     */
    public final int mode;

    public SignalsBuilderAction(TargetingParams.Data data, MaskedSignals.Builder builder, io.bidmachine.internal.v serializer, int mode) {
        super(0);
        this.mode = mode;
        this.data = data;
        this.builder = builder;
        this.serializer = serializer;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (mode) {
            case 0: {
                TargetingParams.Data $this$getSignals = data;
                String userId = $this$getSignals.getUserId();
                io.bidmachine.internal.v serializer = this.serializer;
                MaskedSignals.Builder builder = this.builder;
                String it = userId;
                // The user id is set only when present; the external ids are checked separately
                // below.
                if (it != null) {
                    builder.setUserId(ProtoUtilsKt.toProtoStringValue(serializer.a(ProtoSerializerKt.protoSerialize(it))));
                }
                Iterable userId2 = $this$getSignals.getExternalUserIdList();
                Iterable list = userId2;
                if (list != null) {
                    // The list is sized from the iterable, with 10 passed as the fallback size.
                    ArrayList mutableList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
                    for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                        ExternalUserId it2 = (ExternalUserId) iterator.next();
                        // Each external id becomes a two-entry map with keys "id" and "value". The
                        // whole list is then serialized once into a single field.
                        Object object = MapUtils.mapOf(new Pair[]{new Pair("id", it2.getSourceId()), new Pair("value", it2.getValue())});
                        mutableList.add(object);
                    }
                    builder.setExternalUserIds(ProtoUtilsKt.toProtoStringValue(serializer.a(ProtoSerializerKt.protoSerialize(mutableList))));
                }
                unit = Unit.INSTANCE;
                break;
            }
            case 1: {
                TargetingParams.Data $this$getSignals = data;
                Number birthdayYear = $this$getSignals.getBirthdayYear();
                io.bidmachine.internal.v serializer = this.serializer;
                MaskedSignals.Builder builder = this.builder;
                Number it = birthdayYear;
                if (it != null) {
                    // The year goes through intValue, so a fractional number is truncated, for
                    // example 1990.7 becomes 1990.
                    builder.setYob(ProtoUtilsKt.toProtoStringValue(serializer.a(ProtoSerializerKt.protoSerialize(it.intValue()))));
                }
                Gender gender = $this$getSignals.getGender();
                if (gender != null) {
                    Gender it2 = gender;
                    String ortbValue = it2.getOrtbValue();
                    // A gender whose ORTB value is null fails this check, and the gender field is
                    // not set.
                    NullChecks.checkNotNullValue(ortbValue, "it.ortbValue");
                    builder.setGender(ProtoUtilsKt.toProtoStringValue(serializer.a(ProtoSerializerKt.protoSerialize(ortbValue))));
                }
                // The keywords only pass through L.b; a null result leaves the keywords field
                // unset.
                String keywords = L.b(L.a, $this$getSignals.getKeywords());
                if (keywords != null) {
                    builder.setKeywords(ProtoUtilsKt.toProtoStringValue(serializer.a(ProtoSerializerKt.protoSerialize(keywords))));
                }
                unit = Unit.INSTANCE;
                break;
            }
            default: {
                TargetingParams.Data $this$getSignals = data;
                String city = $this$getSignals.getCity();
                io.bidmachine.internal.v serializer = this.serializer;
                MaskedSignals.Builder builder = this.builder;
                String it3 = city;
                if (it3 != null) {
                    builder.setUserCity(ProtoUtilsKt.toProtoStringValue(serializer.a(ProtoSerializerKt.protoSerialize(it3))));
                }
                String zip = $this$getSignals.getZip();
                if (zip != null) {
                    String it4 = zip;
                    builder.setUserZip(ProtoUtilsKt.toProtoStringValue(serializer.a(ProtoSerializerKt.protoSerialize(it4))));
                }
                Location it5 = $this$getSignals.getDeviceLocation();
                if (it5 != null) {
                    Location it6 = it5;
                    // Latitude and longitude are narrowed from double to float before
                    // serialization, keeping about seven significant digits. Both are set together
                    // whenever a location is present.
                    builder.setUserLat(ProtoUtilsKt.toProtoStringValue(serializer.a(ProtoSerializerKt.protoSerialize((float) it6.getLatitude()))));
                    builder.setUserLon(ProtoUtilsKt.toProtoStringValue(serializer.a(ProtoSerializerKt.protoSerialize((float) it6.getLongitude()))));
                }
                unit = Unit.INSTANCE;
            }
        }
        return unit;
    }
}
