package com.client.ytkorean.netschool.module.exclusive;

import com.client.ytkorean.library_base.module.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * The exclusive-course project types: each a project with the subjects taught in it. A type is
 * handed to its content page in a Bundle, so it is Serializable.
 */
public class ProjectTypeBean extends BaseData {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public EduProjectBean eduProject;
        public List<SubjectsBean> subjects;

        public EduProjectBean getEduProject() {
            return eduProject;
        }

        public List<SubjectsBean> getSubjects() {
            return subjects;
        }

        public static class EduProjectBean implements Serializable {
            public int id;
            public String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class SubjectsBean implements Serializable {
            public int id;
            public String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
