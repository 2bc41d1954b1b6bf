/*
 * Action class that supplies lists of users and groups from Utils. If a lookup throws, the method
 * prints the trace and returns an empty list.
 */
package com.velvator.installer.actions;

import com.velvator.installer.annotation.ActionTag;

import java.util.ArrayList;
import java.util.List;

@ActionTag
public class BasicLists {
    public List<Object> listOfUsers() {
        try {
            // The cast through raw List retypes the result without copying it.
            return (List<Object>) (List) Utils.listUsers();
        } catch (Exception ex) {
            ex.printStackTrace();
            return new ArrayList();
        }
    }
    public List<Object> listOfGroups() {
        try {
            return (List<Object>) (List) Utils.listGroups();
        } catch (Exception ex) {
            ex.printStackTrace();
            return new ArrayList();
        }
    }
}
