/*
 * Holds one purse row in 21 fields. They cover ids, names and picture strings, balance and freeze
 * text, unit and type numbers, an operation string, a transaction amount, two fee strings, a
 * symbol and a FeePursenameInfo object. It can be filled all at once through the 21-argument
 * constructor, or field by field with setters after the empty constructor; both paths store values
 * exactly as given. Amounts stay as Strings, so any arithmetic on them happens outside this class.
 */
package com.dalrevel.cn.mvp.model.entity;

public class UpDownBean{
   /**
    * A boxed, public Long, so it can be null and can be written directly without setAutoid;
    * unboxing a null autoid into a long throws NullPointerException.
    */
   public Long autoid;
   private int id;
   private int purseid;

    private String pursename;
    private String pursepic;
    /**
     * balance, freeze, balanceformat and transactionamount are all text, and nothing here keeps
     * the raw and formatted balance in step.
     */
    private String balance;
    private String balanceshowname;
    private String freeze;
    private int purseunit;
    private String purseunitname;
    private int pursetypeid;
    private int pursetype;
    private String pursetypename;
    private String pursetypepic;
    private String operation;
    private String balanceformat;
    private String transactionamount;
    /**
     * Two fee amounts kept as text and set and read independently.
     */
    private String pursefromdtcfee;
    private String pursetodtcfee;
    private String symbol;
    /**
     * Stored and returned by reference, so the getter hands back the same object the setter or
     * constructor received.
     */
    private FeePursenameInfo feepursenameinfo;

    /**
     * Leaves every reference field null and every int 0, for filling through setters.
     */
    public UpDownBean() {
    }

    /**
     * Assigns each argument to the field of the same name. Many neighbouring parameters are
     * Strings or ints, so swapping two of them, such as balance and balanceshowname, still
     * compiles but stores values in the wrong fields. Adding a field means changing this signature
     * and every caller of it.
     */
    public UpDownBean(Long autoid, int id, int purseid, String pursename, String pursepic, String balance, String balanceshowname, String freeze, int purseunit, String purseunitname, int pursetypeid, int pursetype, String pursetypename, String pursetypepic, String operation, String balanceformat, String transactionamount, String pursefromdtcfee, String pursetodtcfee, String symbol, FeePursenameInfo feepursenameinfo) {
        this.autoid = autoid;
        this.id = id;
        this.purseid = purseid;
        this.pursename = pursename;
        this.pursepic = pursepic;
        this.balance = balance;
        this.balanceshowname = balanceshowname;
        this.freeze = freeze;
        this.purseunit = purseunit;
        this.purseunitname = purseunitname;
        this.pursetypeid = pursetypeid;
        this.pursetype = pursetype;
        this.pursetypename = pursetypename;
        this.pursetypepic = pursetypepic;
        this.operation = operation;
        this.balanceformat = balanceformat;
        this.transactionamount = transactionamount;
        this.pursefromdtcfee = pursefromdtcfee;
        this.pursetodtcfee = pursetodtcfee;
        this.symbol = symbol;
        this.feepursenameinfo = feepursenameinfo;
    }

    /**
     * Returns the boxed value, which may be null. Compare it with equals rather than ==, because
     * two equal Long values outside the cached range -128 to 127 may be distinct objects.
     */
    public Long getAutoid() {
        return autoid;
    }

    public String getBalance() {
        return balance;
    }

    public String getBalanceformat() {
        return balanceformat;
    }

    public String getBalanceshowname() {
        return balanceshowname;
    }

    public FeePursenameInfo getFeepursenameinfo() {
        return feepursenameinfo;
    }

    public String getFreeze() {
        return freeze;
    }

    public int getId() {
        return id;
    }

    public String getOperation() {
        return operation;
    }

    public String getPursefromdtcfee() {
        return pursefromdtcfee;
    }

    public int getPurseid() {
        return purseid;
    }

    public String getPursename() {
        return pursename;
    }

    public String getPursepic() {
        return pursepic;
    }

    public String getPursetodtcfee() {
        return pursetodtcfee;
    }

    public int getPursetype() {
        return pursetype;
    }

    public int getPursetypeid() {
        return pursetypeid;
    }

    public String getPursetypename() {
        return pursetypename;
    }

    public String getPursetypepic() {
        return pursetypepic;
    }

    public int getPurseunit() {
        return purseunit;
    }

    public String getPurseunitname() {
        return purseunitname;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTransactionamount() {
        return transactionamount;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBalanceformat(String balanceformat) {
        this.balanceformat = balanceformat;
    }

    public void setBalanceshowname(String balanceshowname) {
        this.balanceshowname = balanceshowname;
    }

    public void setFeepursenameinfo(FeePursenameInfo feepursenameinfo) {
        this.feepursenameinfo = feepursenameinfo;
    }

    public void setFreeze(String freeze) {
        this.freeze = freeze;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setPursefromdtcfee(String pursefromdtcfee) {
        this.pursefromdtcfee = pursefromdtcfee;
    }

    public void setPurseid(int purseid) {
        this.purseid = purseid;
    }

    public void setPursename(String pursename) {
        this.pursename = pursename;
    }

    public void setPursepic(String pursepic) {
        this.pursepic = pursepic;
    }

    public void setPursetodtcfee(String pursetodtcfee) {
        this.pursetodtcfee = pursetodtcfee;
    }

    public void setPursetype(int pursetype) {
        this.pursetype = pursetype;
    }

    public void setPursetypeid(int pursetypeid) {
        this.pursetypeid = pursetypeid;
    }

    public void setPursetypename(String pursetypename) {
        this.pursetypename = pursetypename;
    }

    public void setPursetypepic(String pursetypepic) {
        this.pursetypepic = pursetypepic;
    }

    public void setPurseunit(int purseunit) {
        this.purseunit = purseunit;
    }

    public void setPurseunitname(String purseunitname) {
        this.purseunitname = purseunitname;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTransactionamount(String transactionamount) {
        this.transactionamount = transactionamount;
    }
}
