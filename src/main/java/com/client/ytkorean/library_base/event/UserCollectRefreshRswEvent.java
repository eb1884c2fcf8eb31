/*
 * Another qid-plus-word-list holder identical in shape to its three siblings; only the class
 * differs. The list reference is kept as passed, and both fields are null after the no-argument
 * constructor.
 */
package com.client.ytkorean.library_base.event;

import java.util.List;

public class UserCollectRefreshRswEvent {

    public UserCollectRefreshRswEvent(){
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

    public UserCollectRefreshRswEvent(String qid, List<String> wordList){
        this.qid = qid;
        this.wordList = wordList;
    }
}
