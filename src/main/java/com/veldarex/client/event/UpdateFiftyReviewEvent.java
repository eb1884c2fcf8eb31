/*
 * Holds the UserPracticeNumBean given at construction; getPracticeNum returns that same reference,
 * not a copy.
 */
package com.veldarex.client.event;

import com.veldarex.client.module.fifty.UserPracticeNumBean;

public class UpdateFiftyReviewEvent {
    public UserPracticeNumBean practiceNum;

    public UpdateFiftyReviewEvent(UserPracticeNumBean practiceNum) {
        this.practiceNum = practiceNum;
    }

    public UserPracticeNumBean getPracticeNum() {
        return practiceNum;
    }

}
