/*
 * Package-private interface that adds no members to IUWFilterList02.
 */
package com.elnetec.optimal.flow;

interface IUWProcessList02 extends IUWFilterList02 {
}
