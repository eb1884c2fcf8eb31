/*
 * Declares seven empty nested static classes inside one outer class; none has fields or methods.
 */
package com.client.ytkorean.library_base.router;

public class RouterActivityPath
{
    public static class Main
    {
    }

    public static class User
    {
    }

    public static class Web
    {
    }

    public static class Classes
    {
    }

    public static class Welfare
    {
    }

    public static class NetSchool
    {
    }

    public static class Practice
    {
    }

}
