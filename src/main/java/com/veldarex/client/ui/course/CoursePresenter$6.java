package com.veldarex.client.ui.course;

import io.reactivex.functions.Consumer;

/**
 * Course list failures reach showCourseError with the throwable's message.
 */
public class CoursePresenter$6 implements Consumer<Throwable> {
    public CoursePresenter presenter;

    @Override
    public void accept(Throwable throwable) {
        ((CourseConstract.View) CoursePresenter.getCourseListFailureView(presenter)).showCourseError(throwable.getMessage());
    }
}
