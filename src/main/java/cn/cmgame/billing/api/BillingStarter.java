/*
 * An empty package-private interface; it declares nothing to implement.
 */
package cn.cmgame.billing.api;

interface BillingStarter
{
}
