package com.veldarex.client.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.veldarex.client.module.exam.ExamQuestionListBean;
import com.veldarex.client.ui.exam.practice.ExamPracticeFragment;

import java.util.ArrayList;

/**
 * The practice pager: one ExamPracticeFragment per question of the list it is handed (the list
 * grows as pages of questions come in). interactive: the pages show answers and take no picks
 * (results, collected questions); animating: pages answer at once (wrong questions).
 */
public class MyPracticePagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<ExamQuestionListBean.DataBean.QuestionListBean> questions;
    public boolean interactive;
    public boolean animating;

    public MyPracticePagerAdapter(FragmentManager fm, ArrayList<ExamQuestionListBean.DataBean.QuestionListBean> questions) {
        super(fm);
        this.questions = questions;
    }

    @Override
    public Fragment getItem(int position) {
        return ExamPracticeFragment.newInstance(questions.get(position), position);
    }

    @Override
    public int getCount() {
        return questions == null ? 0 : questions.size();
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }
}
