/*
 * An empty package-private interface with no methods to implement.
 */
package cn.cmgame.billing.api;

interface BillingTask
{
}
