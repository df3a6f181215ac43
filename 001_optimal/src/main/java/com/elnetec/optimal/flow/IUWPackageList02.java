/*
 * Package-private interface that adds no members to IUWFilterList02.
 */
package com.elnetec.optimal.flow;

interface IUWPackageList02 extends IUWFilterList02 {
}
