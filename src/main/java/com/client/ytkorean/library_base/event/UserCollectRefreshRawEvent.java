/*
 * Shaped like UserCollectRefreshEvent, with a qid string and a word list held by reference; only
 * the class differs. Built with no arguments, both fields stay null until set.
 */
package com.client.ytkorean.library_base.event;

import java.util.List;

public class UserCollectRefreshRawEvent {

    public UserCollectRefreshRawEvent(){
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

    public UserCollectRefreshRawEvent(String qid, List<String> wordList){
        this.qid = qid;
        this.wordList = wordList;
    }
}
