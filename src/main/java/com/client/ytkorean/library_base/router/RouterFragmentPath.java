/*
 * Declares five empty nested static classes; none has fields or methods.
 */
package com.client.ytkorean.library_base.router;

public class RouterFragmentPath {
    public static class Home {
    }

    public static class User {
    }

    public static class NetSchool {
    }

    public static class Experience {
    }

    public static class Insurance {
    }
}
