/*
 * Declares the public UserInfo type in the data package, with no members.
 */
package com.talteto.liferecord.data;

public class UserInfo {
}
