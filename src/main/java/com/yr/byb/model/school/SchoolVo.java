package com.yr.byb.model.school;

/**
 * 学校，a row of the local school database.
 */
public class SchoolVo {

    private String schoolName;

    /**
     * 学校名称的全拼，lower case, e.g. "beijingdaxue"
     */
    private String pinyin;

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * SideLetterBar reports upper-case letters. Compare them with the first character of pinyin
     * upper-cased, for example 'b' becomes "B".
     */
    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
