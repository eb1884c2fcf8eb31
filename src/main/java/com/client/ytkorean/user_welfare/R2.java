package com.client.ytkorean.user_welfare;

/**
 * Holder with one nested class per resource type; each nested class here is empty and declares
 * only a public no-argument constructor.
 */
public final class R2 {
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

    public static final class id {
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

    public static final class styleable {
        public styleable() {
        }
    }
}
