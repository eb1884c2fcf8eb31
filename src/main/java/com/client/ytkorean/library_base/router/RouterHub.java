package com.client.ytkorean.library_base.router;

/**
 * ARouter paths of the fragments other modules fetch by path.
 */
public class RouterHub {
    public static final String EXPERIENCE_EXPERIENCEFRGAMENT = "/experience/ExperienceFragment";
}
