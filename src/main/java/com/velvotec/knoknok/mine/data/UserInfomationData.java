/*
 * Holds one server reply: a numeric code, a message and a nested profile record, each reached
 * through plain getters and setters with no checks or conversions. DataBean carries the flat
 * profile fields plus three nested records for career, extended and school details, each null
 * until set. Integer and String fields stay null when never set, while int and long fields start
 * at 0, so a caller cannot tell an unset number from a real zero.
 */
package com.velvotec.knoknok.mine.data;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class UserInfomationData {
    /**
     * Starts at 0; nothing in this class compares it against a success value.
     */
    private int code;
    private String resultMsg;
    /**
     * Null until setData is called, so getData() can return null.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given object itself, so later changes to it show through getData().
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field here is independent; no setter updates or derives another field.
     */
    public static class DataBean {
        private String avatar;
        /**
         * Kept apart from age below; nothing here computes one from the other, so setting one
         * leaves the other as it was.
         */
        private long birthday;
        private int age;
        /**
         * Separate from UserExtendInfoBean.city; the two are never kept in step by this class.
         */
        private String city;
        private int distance;
        /**
         * The is-prefixed fields are ints, not booleans, so whatever number is set is kept as is
         * and no mapping to true or false happens here.
         */
        private int isOnline;
        private long onlineTime;
        private int isVip;
        private int gender;
        private String introductions;
        private int isAttent;
        private int isAuth;
        private int isGreeting;
        private int isInParty;
        /**
         * Stays 0 when unset, and nothing here ties it to isInParty.
         */
        private int partyId;
        private String userName;
        /**
         * The three nested records below are null until set, so a caller must check each before
         * reading its fields.
         */
        private UserCareerInfoBean userCareerInfo;
        private UserExtendInfoBean userExtendInfo;
        private UserSchoolInfoBean userSchoolInfo;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(int isOnline) {
            this.isOnline = isOnline;
        }

        public long getOnlineTime() {
            return onlineTime;
        }

        public void setOnlineTime(long onlineTime) {
            this.onlineTime = onlineTime;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getIntroductions() {
            return introductions;
        }

        public void setIntroductions(String introductions) {
            this.introductions = introductions;
        }

        public int getIsAttent() {
            return isAttent;
        }

        public void setIsAttent(int isAttent) {
            this.isAttent = isAttent;
        }

        public int getIsAuth() {
            return isAuth;
        }

        public void setIsAuth(int isAuth) {
            this.isAuth = isAuth;
        }

        public int getIsGreeting() {
            return isGreeting;
        }

        public void setIsGreeting(int isGreeting) {
            this.isGreeting = isGreeting;
        }

        public int getIsInParty() {
            return isInParty;
        }

        public void setIsInParty(int isInParty) {
            this.isInParty = isInParty;
        }

        public int getPartyId() {
            return partyId;
        }

        public void setPartyId(int partyId) {
            this.partyId = partyId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public UserCareerInfoBean getUserCareerInfo() {
            return userCareerInfo;
        }

        public void setUserCareerInfo(UserCareerInfoBean userCareerInfo) {
            this.userCareerInfo = userCareerInfo;
        }

        public UserExtendInfoBean getUserExtendInfo() {
            return userExtendInfo;
        }

        public void setUserExtendInfo(UserExtendInfoBean userExtendInfo) {
            this.userExtendInfo = userExtendInfo;
        }

        public UserSchoolInfoBean getUserSchoolInfo() {
            return userSchoolInfo;
        }

        public void setUserSchoolInfo(UserSchoolInfoBean userSchoolInfo) {
            this.userSchoolInfo = userSchoolInfo;
        }

        /**
         * All four fields are read and written as given; workSeniority is 0 when unset.
         */
        public static class UserCareerInfoBean {
            private String career;
            private String company;
            /**
             * Kept as a String, not a number; no parsing or range check happens here.
             */
            private String income;
            private int workSeniority;

            public String getCareer() {
                return career;
            }

            public void setCareer(String career) {
                this.career = career;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            public int getWorkSeniority() {
                return workSeniority;
            }

            public void setWorkSeniority(int workSeniority) {
                this.workSeniority = workSeniority;
            }
        }

        /**
         * Mixes nullable Integer fields (affectiveState, drinking, religion, smoking) with
         * primitive int height and weight, so only the Integer ones can report being absent.
         */
        public static class UserExtendInfoBean {
            private Integer affectiveState;
            private String city;
            private Integer drinking;
            /**
             * 0 when unset, the same as an explicit 0.
             */
            private int height;
            private String hometown;
            private Integer religion;
            private Integer smoking;
            private int weight;
            private String whatsapp;

            public Integer getAffectiveState() {
                return affectiveState;
            }

            public void setAffectiveState(Integer affectiveState) {
                this.affectiveState = affectiveState;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public Integer getDrinking() {
                return drinking;
            }

            public void setDrinking(Integer drinking) {
                this.drinking = drinking;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public String getHometown() {
                return hometown;
            }

            public void setHometown(String hometown) {
                this.hometown = hometown;
            }

            public Integer getReligion() {
                return religion;
            }

            public void setReligion(Integer religion) {
                this.religion = religion;
            }

            public Integer getSmoking() {
                return smoking;
            }

            public void setSmoking(Integer smoking) {
                this.smoking = smoking;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public String getWhatsapp() {
                return whatsapp;
            }

            public void setWhatsapp(String whatsapp) {
                this.whatsapp = whatsapp;
            }
        }

        /**
         * status is an Integer and may be null, unlike the int workSeniority of the career record.
         */
        public static class UserSchoolInfoBean {
            private String school;
            private Integer status;

            public String getSchool() {
                return school;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }
        }
    }
}
