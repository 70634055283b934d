/*
 * Holds a game role's data for JSON, with each field's key fixed by its Gson @SerializedName and
 * @Keep keeping the class through shrinking. Values are gathered in the nested Builder through
 * chained setters. build() hands that Builder to the package-private constructor, which copies
 * every field reference across, so any field never set ends up null. The finished object exposes
 * its twelve list fields and twenty string fields only through getters and has no setters. Nothing
 * validates content: related lists are not checked for equal length, and @NonNull marks are not
 * enforced at runtime.
 */
package com.bytedance.ttgame.rocketapi.account;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class CpUploadInfo {

    /**
     * Every list holds Strings, so numeric-looking entries must be turned into text by the caller
     * before they are set; parallel lists such as balanceids, balancenames and balancenums are
     * stored as given, with no length check.
     */
    @SerializedName("balanceids")
    private List<String> balanceids;
    @SerializedName("balancenames")
    private List<String> balancenames;
    @SerializedName("balancenums")
    private List<String> balancenums;
    @SerializedName("roleids")
    private List<String> roleids;
    @SerializedName("intimacys")
    private List<String> intimacys;
    @SerializedName("nexusids")
    private List<String> nexusids;
    @SerializedName("nexusnames")
    private List<String> nexusnames;
    @SerializedName("listids")
    private List<String> listids;
    @SerializedName("listnames")
    private List<String> listnames;
    @SerializedName("nums")
    private List<String> nums;
    @SerializedName("coins")
    private List<String> coins;
    @SerializedName("costs")
    private List<String> costs;

    /**
     * The scalar fields are all Strings too, including rolelevel, power, vip and balance, so Gson
     * writes them as JSON strings.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("zoneid")
    private String zoneid;
    @SerializedName("zonename")
    private String zonename;
    @SerializedName("roleid")
    private String roleid;
    @SerializedName("rolename")
    private String rolename;
    @SerializedName("professionid")
    private String professionid;
    @SerializedName("profession")
    private String profession;
    @SerializedName("gender")
    private String gender;
    @SerializedName("professionroleid")
    private String professionroleid;
    @SerializedName("professionrolename")
    private String professionrolename;
    @SerializedName("rolelevel")
    private String rolelevel;
    @SerializedName("power")
    private String power;
    @SerializedName("vip")
    private String vip;
    @SerializedName("balance")
    private String balance;
    @SerializedName("partyid")
    private String partyid;
    @SerializedName("partyname")
    private String partyname;
    @SerializedName("partyroleid")
    private String partyroleid;
    @SerializedName("partyrolename")
    private String partyrolename;
    /**
     * friendlist is a single String rather than a List, so any list it carries must already be
     * encoded into that string by the caller.
     */
    @SerializedName("friendlist")
    private String friendlist;
    @SerializedName("ranking")
    private String ranking;

    /**
     * Getters return the stored reference itself, so changing a returned list also changes this
     * object and the list originally passed to the Builder.
     */
    public List<String> getBalanceids() {
        return balanceids;
    }

    public List<String> getBalancenames() {
        return balancenames;
    }

    public List<String> getBalancenums() {
        return balancenums;
    }

    public List<String> getRoleids() {
        return roleids;
    }

    public List<String> getIntimacys() {
        return intimacys;
    }

    public List<String> getNexusids() {
        return nexusids;
    }

    public List<String> getNexusnames() {
        return nexusnames;
    }

    public List<String> getListids() {
        return listids;
    }

    public List<String> getListnames() {
        return listnames;
    }

    public List<String> getNums() {
        return nums;
    }

    public List<String> getCoins() {
        return coins;
    }

    public List<String> getCosts() {
        return costs;
    }

    public String getType() {
        return type;
    }

    public String getZoneid() {
        return zoneid;
    }

    public String getZonename() {
        return zonename;
    }

    public String getRoleid() {
        return roleid;
    }

    public String getRolename() {
        return rolename;
    }

    public String getProfessionid() {
        return professionid;
    }

    public String getProfession() {
        return profession;
    }

    public String getGender() {
        return gender;
    }

    public String getProfessionroleid() {
        return professionroleid;
    }

    public String getProfessionrolename() {
        return professionrolename;
    }

    public String getRolelevel() {
        return rolelevel;
    }

    public String getPower() {
        return power;
    }

    public String getVip() {
        return vip;
    }

    public String getBalance() {
        return balance;
    }

    public String getPartyid() {
        return partyid;
    }

    public String getPartyname() {
        return partyname;
    }

    public String getPartyroleid() {
        return partyroleid;
    }

    public String getPartyrolename() {
        return partyrolename;
    }

    public String getFriendlist() {
        return friendlist;
    }

    public String getRanking() {
        return ranking;
    }

    /**
     * Package-private so outside code goes through Builder.build(); it copies references, not
     * contents, so the lists given to the Builder are shared with the result.
     */
    CpUploadInfo(Builder builder) {
        balanceids = builder.balanceids;
        balancenames = builder.balancenames;
        balancenums = builder.balancenums;
        roleids = builder.roleids;
        intimacys = builder.intimacys;
        nexusids = builder.nexusids;
        nexusnames = builder.nexusnames;
        listids = builder.listids;
        listnames = builder.listnames;
        nums = builder.nums;
        coins = builder.coins;
        costs = builder.costs;

        type = builder.type;
        zoneid = builder.zoneid;
        zonename = builder.zonename;
        roleid = builder.roleid;
        rolename = builder.rolename;
        professionid = builder.professionid;
        profession = builder.profession;
        gender = builder.gender;
        professionroleid = builder.professionroleid;
        professionrolename = builder.professionrolename;
        rolelevel = builder.rolelevel;
        power = builder.power;
        vip = builder.vip;
        balance = builder.balance;
        partyid = builder.partyid;
        partyname = builder.partyname;
        partyroleid = builder.partyroleid;
        partyrolename = builder.partyrolename;
        friendlist = builder.friendlist;
        ranking = builder.ranking;
    }

    /**
     * Each setter overwrites any earlier value and returns this for chaining; build() can be
     * called more than once, each time making a new CpUploadInfo from the Builder's current values
     * and list references.
     */
    public static class Builder {

        /**
         * Package-private so the CpUploadInfo constructor can read them directly; all of them
         * start as null.
         */
        List<String> balanceids;
        List<String> balancenames;
        List<String> balancenums;
        List<String> roleids;
        List<String> intimacys;
        List<String> nexusids;
        List<String> nexusnames;
        List<String> listids;
        List<String> listnames;
        List<String> nums;
        List<String> coins;
        List<String> costs;

        String type;
        String zoneid;
        String zonename;
        String roleid;
        String rolename;
        String professionid;
        String profession;
        String gender;
        String professionroleid;
        String professionrolename;
        String rolelevel;
        String power;
        String vip;
        String balance;
        String partyid;
        String partyname;
        String partyroleid;
        String partyrolename;
        String friendlist;
        String ranking;

        public Builder setBalanceids(List<String> balanceids) {
            this.balanceids = balanceids;
            return this;
        }

        public Builder setBalancenames(List<String> balancenames) {
            this.balancenames = balancenames;
            return this;
        }

        public Builder setBalancenums(List<String> balancenums) {
            this.balancenums = balancenums;
            return this;
        }

        public Builder setRoleids(List<String> roleids) {
            this.roleids = roleids;
            return this;
        }

        public Builder setIntimacys(List<String> intimacys) {
            this.intimacys = intimacys;
            return this;
        }

        public Builder setNexusids(List<String> nexusids) {
            this.nexusids = nexusids;
            return this;
        }

        public Builder setNexusnames(List<String> nexusnames) {
            this.nexusnames = nexusnames;
            return this;
        }

        public Builder setListids(List<String> listids) {
            this.listids = listids;
            return this;
        }

        public Builder setListnames(List<String> listnames) {
            this.listnames = listnames;
            return this;
        }

        public Builder setNums(List<String> nums) {
            this.nums = nums;
            return this;
        }

        public Builder setCoins(List<String> coins) {
            this.coins = coins;
            return this;
        }

        public Builder setCosts(List<String> costs) {
            this.costs = costs;
            return this;
        }

        public Builder setType(@NonNull String type) {
            this.type = type;
            return this;
        }

        public Builder setZoneid(@NonNull String zoneid) {
            this.zoneid = zoneid;
            return this;
        }

        public Builder setZonename(@NonNull String zonename) {
            this.zonename = zonename;
            return this;
        }

        public Builder setRoleid(@NonNull String roleid) {
            this.roleid = roleid;
            return this;
        }

        public Builder setRolename(@NonNull String rolename) {
            this.rolename = rolename;
            return this;
        }

        public Builder setProfessionid(@NonNull String professionid) {
            this.professionid = professionid;
            return this;
        }

        public Builder setProfession(@NonNull String profession) {
            this.profession = profession;
            return this;
        }

        public Builder setGender(@NonNull String gender) {
            this.gender = gender;
            return this;
        }

        public Builder setProfessionroleid(@NonNull String professionroleid) {
            this.professionroleid = professionroleid;
            return this;
        }

        public Builder setProfessionrolename(@NonNull String professionrolename) {
            this.professionrolename = professionrolename;
            return this;
        }

        public Builder setRolelevel(@NonNull String rolelevel) {
            this.rolelevel = rolelevel;
            return this;
        }

        public Builder setPower(@NonNull String power) {
            this.power = power;
            return this;
        }

        public Builder setVip(@NonNull String vip) {
            this.vip = vip;
            return this;
        }

        public Builder setBalance(@NonNull String balance) {
            this.balance = balance;
            return this;
        }

        public Builder setPartyid(@NonNull String partyid) {
            this.partyid = partyid;
            return this;
        }

        public Builder setPartyname(@NonNull String partyname) {
            this.partyname = partyname;
            return this;
        }

        public Builder setPartyroleid(@NonNull String partyroleid) {
            this.partyroleid = partyroleid;
            return this;
        }

        public Builder setPartyrolename(@NonNull String partyrolename) {
            this.partyrolename = partyrolename;
            return this;
        }

        public Builder setFriendlist(@NonNull String friendlist) {
            this.friendlist = friendlist;
            return this;
        }

        public Builder setRanking(String ranking) {
            this.ranking = ranking;
            return this;
        }

        public CpUploadInfo build() {
            return new CpUploadInfo(this);
        }

    }

}
