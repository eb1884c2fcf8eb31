/*
 * Pairs a qid string with a List of strings. The list reference is stored, not copied, so later
 * changes to the caller's list show through getWordList. The no-argument constructor leaves both
 * null.
 */
package com.client.ytkorean.library_base.event;

import java.util.List;

public class UserCollectRefreshAcEvent {

    public UserCollectRefreshAcEvent(){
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

    public UserCollectRefreshAcEvent(String qid, List<String> wordList){
        this.qid = qid;
        this.wordList = wordList;
    }
}
