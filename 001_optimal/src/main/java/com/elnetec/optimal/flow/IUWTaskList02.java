/*
 * Declares a package-private interface that adds no members to IUWFilterList02.
 */
package com.elnetec.optimal.flow;

interface IUWTaskList02 extends IUWFilterList02 {
}
