/*
 * Holds an int flag and a list of ProductlistBean entries. Each entry describes one product by
 * ids, a name, an image string, two flag ints and two strings. The outer bean simply exposes the
 * list for a caller to iterate.
 */
package com.dalrevel.cn.mvp.model.entity.me;

import java.util.List;

public class ChildShopBean {
    /**
     * A primitive int, 0 when never set; this class attaches no meaning to particular values.
     */
    private int ishome;
    /**
     * Null until set; callers must check for null before looping, since no empty list is created
     * here.
     */
    private List<ProductlistBean> productlist;

    public int getIshome() {
        return this.ishome;
    }

    public List<ProductlistBean> getProductlist() {
        return this.productlist;
    }

    public void setIshome(int ishome) {
        this.ishome = ishome;
    }

    public void setProductlist(List<ProductlistBean> productlist) {
        this.productlist = productlist;
    }

    /**
     * Static nested, so entries can be created on their own, which reflective parsers need when
     * filling the list.
     */
    public static class ProductlistBean {
        private String cnv;
        private String dos;
        private int iscf;
        private int isreality;
        /**
         * parentid sits alongside productid and producttypeid, but this class performs no lookup
         * or consistency check between these ids.
         */
        private int parentid;
        private String picurl;
        private int productid;
        private String productname;
        private int producttypeid;

        public String getCnv() {
            return this.cnv;
        }

        public String getDos() {
            return this.dos;
        }

        public int getIscf() {
            return this.iscf;
        }

        public int getIsreality() {
            return this.isreality;
        }

        public int getParentid() {
            return this.parentid;
        }

        public String getPicurl() {
            return this.picurl;
        }

        public int getProductid() {
            return this.productid;
        }

        public String getProductname() {
            return this.productname;
        }

        public int getProducttypeid() {
            return this.producttypeid;
        }

        public void setCnv(String cnv) {
            this.cnv = cnv;
        }

        public void setDos(String dos) {
            this.dos = dos;
        }

        public void setIscf(int iscf) {
            this.iscf = iscf;
        }

        public void setIsreality(int isreality) {
            this.isreality = isreality;
        }

        public void setParentid(int parentid) {
            this.parentid = parentid;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setProductid(int productid) {
            this.productid = productid;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public void setProducttypeid(int producttypeid) {
            this.producttypeid = producttypeid;
        }
    }
}
