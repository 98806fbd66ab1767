// Stand-in for BidMachine's targeting parameters: the data of the user and device that signals are
// built from.
package io.bidmachine;

import android.location.Location;

import java.util.List;

import io.bidmachine.utils.Gender;

public class TargetingParams {
    public static class Data {
        public String userId;
        public List<ExternalUserId> externalUserIdList;
        public Integer birthdayYear;
        public Gender gender;
        public String keywords;
        public String city;
        public String zip;
        public Location deviceLocation;

        public String getUserId() {
            return userId;
        }

        public List<ExternalUserId> getExternalUserIdList() {
            return externalUserIdList;
        }

        public Integer getBirthdayYear() {
            return birthdayYear;
        }

        public Gender getGender() {
            return gender;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getCity() {
            return city;
        }

        public String getZip() {
            return zip;
        }

        public Location getDeviceLocation() {
            return deviceLocation;
        }
    }
}
