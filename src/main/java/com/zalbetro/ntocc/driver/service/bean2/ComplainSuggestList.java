/*
 * Holds one page of complaint or suggestion records: a total count and a list of ListBean items,
 * each with submitter details, up to three submitted and three reply URLs, a reply message, a
 * score, a status and a type. The class only stores values: total is not derived from the list,
 * and the list is null until setList is called. ListBean's numeric fields are primitive int, so an
 * unset one reads as 0 and cannot be told apart from a real 0. ListBean implements Serializable;
 * the outer wrapper does not.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.io.Serializable;
import java.util.List;

public class ComplainSuggestList {
    /**
     * total : 0
     * list : [{"number":"string","problemType":0,"replyEmpId":0,"replyEmpName":"string","replyMessage":"string","replyTime":0,"replyUrl1":"string","replyUrl2":"string","replyUrl3":"string","score":0,"status":0,"submitUrl1":"string","submitUrl2":"string","submitUrl3":"string","submitterEmpId":0,"submitterEmpName":"string","submitterId":0,"submitterName":"string","submitterTime":0,"type":0,"waybillNumber":"string"}]
     */

    private int total;
    /**
     * setList keeps the caller's list reference rather than a copy, and getList hands out that
     * same reference, so changes made through either are shared.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Serializable with no serialVersionUID, so the runtime derives one from the class shape;
     * changing the fields changes it and makes earlier serialized ListBean data unreadable. The
     * field list in the comment below does not mention description, which is still a property like
     * the others.
     */
    public static class ListBean implements Serializable{
        /**
         * number : string
         * problemType : 0
         * replyEmpId : 0
         * replyEmpName : string
         * replyMessage : string
         * replyTime : 0
         * replyUrl1 : string
         * replyUrl2 : string
         * replyUrl3 : string
         * score : 0
         * status : 0
         * submitUrl1 : string
         * submitUrl2 : string
         * submitUrl3 : string
         * submitterEmpId : 0
         * submitterEmpName : string
         * submitterId : 0
         * submitterName : string
         * submitterTime : 0
         * type : 0
         * waybillNumber : string
         */

        private String description;
        private String number;
        /**
         * problemType, status and type are bare int codes; no mapping or range check exists here,
         * so any int is stored.
         */
        private int problemType;
        private int replyEmpId;
        private String replyEmpName;
        private String replyMessage;
        private int replyTime;
        /**
         * Reply images use three fixed slots instead of a list, so a fourth URL has no place, and
         * the slots are independent: replyUrl2 may be set while replyUrl1 is null.
         */
        private String replyUrl1;
        private String replyUrl2;
        private String replyUrl3;
        /**
         * score is stored as given with no range enforced; setScore(-1) and setScore(1000) are
         * both kept unchanged.
         */
        private int score;
        private int status;
        /**
         * The submitted image slots work like the reply slots: three independent strings, each
         * null until set.
         */
        private String submitUrl1;
        private String submitUrl2;
        private String submitUrl3;
        /**
         * submitterEmpId/submitterEmpName and submitterId/submitterName are two separate id and
         * name pairs; each field is set on its own and nothing keeps a pair consistent.
         */
        private int submitterEmpId;
        private String submitterEmpName;
        private int submitterId;
        private String submitterName;
        /**
         * replyTime and submitterTime are int, so they hold only values in the int range and read
         * 0 when unset.
         */
        private int submitterTime;
        private int type;
        private String waybillNumber;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getProblemType() {
            return problemType;
        }

        public void setProblemType(int problemType) {
            this.problemType = problemType;
        }

        public int getReplyEmpId() {
            return replyEmpId;
        }

        public void setReplyEmpId(int replyEmpId) {
            this.replyEmpId = replyEmpId;
        }

        public String getReplyEmpName() {
            return replyEmpName;
        }

        public void setReplyEmpName(String replyEmpName) {
            this.replyEmpName = replyEmpName;
        }

        public String getReplyMessage() {
            return replyMessage;
        }

        public void setReplyMessage(String replyMessage) {
            this.replyMessage = replyMessage;
        }

        public int getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(int replyTime) {
            this.replyTime = replyTime;
        }

        public String getReplyUrl1() {
            return replyUrl1;
        }

        public void setReplyUrl1(String replyUrl1) {
            this.replyUrl1 = replyUrl1;
        }

        public String getReplyUrl2() {
            return replyUrl2;
        }

        public void setReplyUrl2(String replyUrl2) {
            this.replyUrl2 = replyUrl2;
        }

        public String getReplyUrl3() {
            return replyUrl3;
        }

        public void setReplyUrl3(String replyUrl3) {
            this.replyUrl3 = replyUrl3;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSubmitUrl1() {
            return submitUrl1;
        }

        public void setSubmitUrl1(String submitUrl1) {
            this.submitUrl1 = submitUrl1;
        }

        public String getSubmitUrl2() {
            return submitUrl2;
        }

        public void setSubmitUrl2(String submitUrl2) {
            this.submitUrl2 = submitUrl2;
        }

        public String getSubmitUrl3() {
            return submitUrl3;
        }

        public void setSubmitUrl3(String submitUrl3) {
            this.submitUrl3 = submitUrl3;
        }

        public int getSubmitterEmpId() {
            return submitterEmpId;
        }

        public void setSubmitterEmpId(int submitterEmpId) {
            this.submitterEmpId = submitterEmpId;
        }

        public String getSubmitterEmpName() {
            return submitterEmpName;
        }

        public void setSubmitterEmpName(String submitterEmpName) {
            this.submitterEmpName = submitterEmpName;
        }

        public int getSubmitterId() {
            return submitterId;
        }

        public void setSubmitterId(int submitterId) {
            this.submitterId = submitterId;
        }

        public String getSubmitterName() {
            return submitterName;
        }

        public void setSubmitterName(String submitterName) {
            this.submitterName = submitterName;
        }

        public int getSubmitterTime() {
            return submitterTime;
        }

        public void setSubmitterTime(int submitterTime) {
            this.submitterTime = submitterTime;
        }

        /**
         * Returns the raw type code; this class offers no helper to interpret it.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getWaybillNumber() {
            return waybillNumber;
        }

        /**
         * Stores the waybill number string unchanged; the class never validates its format.
         */
        public void setWaybillNumber(String waybillNumber) {
            this.waybillNumber = waybillNumber;
        }
    }
}
