/*
 * Same fields and accessors as UserCollectRefreshAcEvent; only the class differs. The list is kept
 * by reference, so a caller's later edits show through, and the no-argument constructor leaves qid
 * and wordList null.
 */
package com.client.ytkorean.library_base.event;

import java.util.List;

public class UserCollectRefreshEvent {

    public UserCollectRefreshEvent(){
    }

    public String getQid() {
        return qid;
    }

    public List<String> getWordList() {
        return wordList;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setWordList(List<String> wordList) {
        this.wordList = wordList;
    }

    public String qid;
    public List<String> wordList;

    public UserCollectRefreshEvent(String qid, List<String> wordList){
        this.qid = qid;
        this.wordList = wordList;
    }
}
