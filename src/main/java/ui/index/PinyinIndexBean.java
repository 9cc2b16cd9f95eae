/*
 * Adds a settable pinyin string and an abstract getTarget to BaseIndexBean; isNeedToPinyin returns
 * true unless overridden.
 */
package ui.index;

public abstract class PinyinIndexBean extends BaseIndexBean {
    private String baseIndexPinyin;

    public abstract String getTarget();

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public PinyinIndexBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    public boolean isNeedToPinyin() {
        return true;
    }
}
