/*
 * Lists the classes in a dex or APK file through DexFile and loads those whose fully qualified
 * names contain a given substring, returning them as Class objects. The three public entry points
 * differ only in the filter: subtypes of an interface within a package substring, a fixed "com.yd"
 * substring, or a caller-supplied substring. Failures are printed, and the methods return whatever
 * was collected instead of throwing checked exceptions.
 */
package com.yd.sdk;

import dalvik.system.DexFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class Utils {
    /**
     * Returns an empty list when c is not an interface, because the whole scan sits inside that
     * check.
     */
    public static ArrayList<Class> getAllClassByInterface(Class c, String dexPath, String packageName) {
        ArrayList<Class> returnClassList = new ArrayList<Class>();

        // 判断c是不是一个接口

        if (c.isInterface()) {
            try {
                // 获得当前包下以及子包下的所有类
                ArrayList<Class> allClass = getAllClass(dexPath, packageName);
                for (int i = 0; i < allClass.size(); i++) {

                    // 判断是不是同一个接口

                    if (c.isAssignableFrom(allClass.get(i))) {
                        // isAssignableFrom is true for c itself, so this check keeps the interface
                        // out of its own result.
                        if (!c.equals(allClass.get(i))) {
                            returnClassList.add(allClass.get(i));
                        }
                    }
                }
            } catch (Exception e) {
                System.out.println("出现异常");
            }
        }
        return returnClassList;
    }

    /**
     * 返回dex中类名包含packageName的所有类
     *
     * @return
     */
    private static ArrayList<Class> getAllClass(String dexPath, String packageName) {
        ArrayList<Class> classList = new ArrayList<Class>();
        try {
            // The first class that fails to load ends the whole loop, and the classes collected
            // before it are returned.
            DexFile df = new DexFile(dexPath);//通过DexFile查找当前的APK中可执行文件
            Enumeration<String> enumeration = df.entries();//获取df中的元素  这里包含了所有可执行的类名 该类名包含了包名+类名的方式
            while (enumeration.hasMoreElements()) {//遍历
                String className = enumeration.nextElement();
                if (className.contains(packageName)) {//在当前所有可执行的类里面查找包含有该包名的所有类
                    classList.add(Class.forName(className));//添加到集合中
                }
            }
            df.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (LinkageError e){
            e.printStackTrace();
        }
        return classList;
    }

    public static List<Class> getAllClassName(String dexPath){
        List<Class> alltheclasses = new ArrayList<Class>();
        DexFile df = null;
        try {
            df = new DexFile(dexPath);//通过DexFile查找当前的APK中可执行文件
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the file cannot be opened, df stays null and an empty list is returned.
        if(df!=null){
            Enumeration<String> enumeration = df.entries();//获取df中的元素  这里包含了所有可执行的类名 该类名包含了包名+类名的方式
            while(enumeration.hasMoreElements()){//遍历
                String className = enumeration.nextElement();
                // The match is a plain substring test anywhere in the qualified name, so "com.yd"
                // also matches inside longer package names.
                if(!className.contains("com.yd")){
                    continue;
                }
                Class result = null;//加载这个类的class文件
                try {
                    // Class.forName runs each matched class's static initializers while the scan
                    // is loading it.
                    result = Class.forName(className);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (LinkageError e){
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Each class is tried on its own, so a class that fails to load is left out
                    // and the scan goes on with the next name.
                    if(result!=null){
                        alltheclasses.add(result);
                    }
                }
            }
            try {
                df.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return alltheclasses;
    }

    public static List<Class> getClassName(String dexPath, String filter){
        List<Class> returnClassList = new ArrayList<>();

        try {
            DexFile df = new DexFile(dexPath);//通过DexFile查找当前的APK中可执行文件
            Enumeration<String> enumeration = df.entries();//获取df中的元素  这里包含了所有可执行的类名 该类名包含了包名+类名的方式
            while (enumeration.hasMoreElements()) {//遍历
                String className = enumeration.nextElement();
                if (className.contains(filter)) {//在当前所有可执行的类里面查找类名包含filter的所有类
                    // LinkageError is not caught here, so a class that fails to link propagates
                    // out to the caller, while ClassNotFoundException ends the scan early.
                    returnClassList.add(Class.forName(className));//添加到集合中
                }
            }
            df.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return returnClassList;
    }
}
