/*
 * Mirrors resource ids as constants in a holder shaped like R, so that the binding annotations in
 * this module can name them; QuestionActivity's BindView fields take their ids from the id class
 * here. Only id carries values, each field set to the R.id field of the same name, while every
 * other nested class is an empty type with a public constructor.
 */
package com.client.ytkorean.user_welfare;

/**
 * Holder with one nested class per resource type, for annotations that need constants: each id
 * here is the same as R's.
 */
public final class R2 {
    /**
     * Has no fields, so no animation id can be named through this holder.
     */
    public static final class anim {
        public anim() {
        }
    }

    public static final class attr {
        public attr() {
        }
    }

    public static final class bool {
        public bool() {
        }
    }

    public static final class color {
        public color() {
        }
    }

    public static final class dimen {
        public dimen() {
        }
    }

    public static final class drawable {
        public drawable() {
        }
    }

    /**
     * Each constant is copied from R.id under the same name, so its value equals R's; a view bound
     * through BindView needs its id listed here as well, because the annotations read their ids
     * from this class.
     */
    public static final class id {
        public static final int head_all = R.id.head_all;
        public static final int head_container = R.id.head_container;
        public static final int iv_left = R.id.iv_left;
        public static final int iv_right = R.id.iv_right;
        public static final int mAnim = R.id.mAnim;
        public static final int mBottom = R.id.mBottom;
        public static final int mCl1 = R.id.mCl1;
        public static final int mCl4 = R.id.mCl4;
        public static final int mCl7 = R.id.mCl7;
        public static final int mGet = R.id.mGet;
        public static final int mHour = R.id.mHour;
        public static final int mMin = R.id.mMin;
        public static final int mNext = R.id.mNext;
        public static final int mOptions = R.id.mOptions;
        public static final int mPeople = R.id.mPeople;
        public static final int mPercentage = R.id.mPercentage;
        public static final int mQuestion = R.id.mQuestion;
        public static final int mRecycleView = R.id.mRecycleView;
        public static final int mRight = R.id.mRight;
        public static final int mRl1 = R.id.mRl1;
        public static final int mRl2 = R.id.mRl2;
        public static final int mScore = R.id.mScore;
        public static final int mSecond = R.id.mSecond;
        public static final int mText = R.id.mText;
        public static final int rl_line = R.id.rl_line;
        public static final int rl_option = R.id.rl_option;
        public static final int tv_headback = R.id.tv_headback;
        public static final int tv_mult = R.id.tv_mult;
        public static final int tv_title = R.id.tv_title;

        public id() {
        }
    }

    public static final class integer {
        public integer() {
        }
    }

    public static final class layout {
        public layout() {
        }
    }

    public static final class string {
        public string() {
        }
    }

    public static final class style {
        public style() {
        }
    }

    /**
     * Like the other nested classes apart from id, it holds no fields.
     */
    public static final class styleable {
        public styleable() {
        }
    }
}
