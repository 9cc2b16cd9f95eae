/*
 * Holds one purse history result as two lists: entry records (Pursehis) and balance snapshots
 * (Statistics), each keyed by an index and a time string. Everything is read and written through
 * plain getters and setters, with no checks and no computed values. The one flag not taken from a
 * stored value is showTime, which any caller can set. Both nested classes are inner (non-static)
 * classes, so creating an entry needs an existing PurseHistoryBean, as in bean.new Pursehis().
 */
package com.dalrevel.cn.mvp.model.entity;

import java.math.BigDecimal;
import java.util.List;

public class PurseHistoryBean {
    /**
     * Null until setPursehis is called; the getter returns this same list object, so changes made
     * through it show up here.
     */
    private  List<Pursehis> pursehis;
    /**
     * Same as pursehis: null until set, and shared by reference with whoever set it or read it.
     */
    private List<Statistics> statistics;

    public List<Pursehis> getPursehis() {
        return pursehis;
    }

    public List<Statistics> getStatistics() {
        return statistics;
    }

    public void setPursehis(List<Pursehis> pursehis) {
        this.pursehis = pursehis;
    }

    public void setStatistics(List<Statistics> statistics) {
        this.statistics = statistics;
    }

    /**
     * Not static, so each Pursehis carries a hidden reference to the PurseHistoryBean that created
     * it; code outside the outer class must write bean.new Pursehis().
     */
    public class Pursehis{
       /**
        * Amounts and balances are kept as text, each with a separate preformatted copy (amount and
        * amountformat, for example); no arithmetic happens here, and this class does not keep the
        * two copies in step.
        */
       private String amount;
       private String amountformat;
       private String balance;
       private String balanceafter;
       private String balanceafterformat;
       private String balanceformat;
       /**
        * A numeric timestamp held in a long; reads as 0 when never set.
        */
       private long createtime;
       private String node;
       private String nodecode;
       private String pursename;
       private int pursetype;
       private String remarks;
       private int state;
       private String title;
       private int typeid;
       /**
        * Defaults to false and changes only through setShowTime, separately from the record's
        * other values.
        */
       private boolean showTime;

        public String getAmount() {
            return amount;
        }

        public String getAmountformat() {
            return amountformat;
        }

        public String getBalance() {
            return balance;
        }

        public String getBalanceafter() {
            return balanceafter;
        }

        public String getBalanceafterformat() {
            return balanceafterformat;
        }

        public String getBalanceformat() {
            return balanceformat;
        }

        public long getCreatetime() {
            return createtime;
        }

        public String getNode() {
            return node;
        }

        public String getNodecode() {
            return nodecode;
        }

        public String getPursename() {
            return pursename;
        }

        public int getPursetype() {
            return pursetype;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public int getTypeid() {
            return typeid;
        }

        public boolean isShowTime(){
            return showTime;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAmountformat(String amountformat) {
            this.amountformat = amountformat;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setBalanceafter(String balanceafter) {
            this.balanceafter = balanceafter;
        }

        public void setBalanceafterformat(String balanceafterformat) {
            this.balanceafterformat = balanceafterformat;
        }

        public void setBalanceformat(String balanceformat) {
            this.balanceformat = balanceformat;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public void setNode(String node) {
            this.node = node;
        }

        public void setNodecode(String nodecode) {
            this.nodecode = nodecode;
        }

        public void setPursename(String pursename) {
            this.pursename = pursename;
        }

        public void setPursetype(int pursetype) {
            this.pursetype = pursetype;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setShowTime(boolean showTime) {
            this.showTime = showTime;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }
    }
    /**
     * Also an inner class, created as bean.new Statistics(). Its balance is a BigDecimal, unlike
     * the string balance in Pursehis, so it can be summed or compared exactly with BigDecimal
     * methods such as add and compareTo.
     */
    public class Statistics{
        private  BigDecimal balance;
        private  String balanceformat;
        /**
         * Plain int, 0 when unset; this class neither sorts by it nor checks it.
         */
        private  int index;
        /**
         * Time kept as text and never parsed here.
         */
        private String statisticstime;

        public BigDecimal getBalance() {
            return balance;
        }

        public String getBalanceformat() {
            return balanceformat;
        }

        public int getIndex() {
            return index;
        }

        public String getStatisticstime() {
            return statisticstime;
        }

        public void setBalance(BigDecimal balance) {
            this.balance = balance;
        }

        public void setBalanceformat(String balanceformat) {
            this.balanceformat = balanceformat;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setStatisticstime(String statisticstime) {
            this.statisticstime = statisticstime;
        }
    }
}
