/*
 * STAND-IN for the Uniface workflow server (not the real server).
 * The CORBA servants of the IDL types that have a skeleton (_UW*ImplBase):
 * each op is a one-liner that CorbaFront.Link translates to Instance.call.
 */
package com.elnetec.optimal.stub;

import com.elnetec.optimal.flow.*;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

public class CorbaServants {

    public static class ActivityList02 extends _UWActivityList02ImplBase {
        private CorbaFront.Link l;
        public ActivityList02(CorbaFront.Link l) { this.l = l; }
        public int CLEARPOSITION() { return l.call("CLEARPOSITION"); }
        public int GETATTRIBUTELIST(StringHolder h) { return l.call("GETATTRIBUTELIST", h); }
        public int GETBOTTOM(StringHolder h) { return l.call("GETBOTTOM", h); }
        public int GETCURRENT(StringHolder h) { return l.call("GETCURRENT", h); }
        public int GETFILTER(StringHolder h) { return l.call("GETFILTER", h); }
        public int GETFILTERLIST(StringHolder h) { return l.call("GETFILTERLIST", h); }
        public int GETNEXT(StringHolder h) { return l.call("GETNEXT", h); }
        public int GETNEXTNUMBER(IntHolder h) { return l.call("GETNEXTNUMBER", h); }
        public int GETNUMBER(IntHolder h) { return l.call("GETNUMBER", h); }
        public int GETORDERLIST(StringHolder h) { return l.call("GETORDERLIST", h); }
        public int GETPOSITION(StringHolder h) { return l.call("GETPOSITION", h); }
        public int GETPREVIOUS(StringHolder h) { return l.call("GETPREVIOUS", h); }
        public int GETPREVIOUSNUMBER(IntHolder h) { return l.call("GETPREVIOUSNUMBER", h); }
        public int GETTOP(StringHolder h) { return l.call("GETTOP", h); }
        public int SETFILTER(String a) { return l.call("SETFILTER", a); }
        public int SETIDENTITY(String a, String b) { return l.call("SETIDENTITY", a, b); }
        public int SETORDER(String a) { return l.call("SETORDER", a); }
        public int SETPOSITION(String a) { return l.call("SETPOSITION", a); }
        public int SETSESSIONID(String a) { return l.call("SETSESSIONID", a); }
        public int SETSTEPSIZE(int a) { return l.call("SETSTEPSIZE", String.valueOf(a)); }
        public void remove() { l.remove(this); }
    }

    public static class ActorAsnList02 extends _UWActorAsnList02ImplBase {
        private CorbaFront.Link l;
        public ActorAsnList02(CorbaFront.Link l) { this.l = l; }
        public int CLEARPOSITION() { return l.call("CLEARPOSITION"); }
        public int GETATTRIBUTELIST(StringHolder h) { return l.call("GETATTRIBUTELIST", h); }
        public int GETBOTTOM(StringHolder h) { return l.call("GETBOTTOM", h); }
        public int GETCURRENT(StringHolder h) { return l.call("GETCURRENT", h); }
        public int GETFILTER(StringHolder h) { return l.call("GETFILTER", h); }
        public int GETFILTERLIST(StringHolder h) { return l.call("GETFILTERLIST", h); }
        public int GETNEXT(StringHolder h) { return l.call("GETNEXT", h); }
        public int GETNEXTNUMBER(IntHolder h) { return l.call("GETNEXTNUMBER", h); }
        public int GETNUMBER(IntHolder h) { return l.call("GETNUMBER", h); }
        public int GETORDERLIST(StringHolder h) { return l.call("GETORDERLIST", h); }
        public int GETPOSITION(StringHolder h) { return l.call("GETPOSITION", h); }
        public int GETPREVIOUS(StringHolder h) { return l.call("GETPREVIOUS", h); }
        public int GETPREVIOUSNUMBER(IntHolder h) { return l.call("GETPREVIOUSNUMBER", h); }
        public int GETTOP(StringHolder h) { return l.call("GETTOP", h); }
        public int SETFILTER(String a) { return l.call("SETFILTER", a); }
        public int SETIDENTIFIER(String a) { return l.call("SETIDENTIFIER", a); }
        public int SETORDER(String a) { return l.call("SETORDER", a); }
        public int SETPOSITION(String a) { return l.call("SETPOSITION", a); }
        public int SETSESSIONID(String a) { return l.call("SETSESSIONID", a); }
        public int SETSTEPSIZE(int a) { return l.call("SETSTEPSIZE", String.valueOf(a)); }
        public void remove() { l.remove(this); }
    }

    public static class ActorList02 extends _UWActorList02ImplBase {
        private CorbaFront.Link l;
        public ActorList02(CorbaFront.Link l) { this.l = l; }
        public int CLEARPOSITION() { return l.call("CLEARPOSITION"); }
        public int GETATTRIBUTELIST(StringHolder h) { return l.call("GETATTRIBUTELIST", h); }
        public int GETBOTTOM(StringHolder h) { return l.call("GETBOTTOM", h); }
        public int GETCURRENT(StringHolder h) { return l.call("GETCURRENT", h); }
        public int GETFILTER(StringHolder h) { return l.call("GETFILTER", h); }
        public int GETFILTERLIST(StringHolder h) { return l.call("GETFILTERLIST", h); }
        public int GETNEXT(StringHolder h) { return l.call("GETNEXT", h); }
        public int GETNEXTNUMBER(IntHolder h) { return l.call("GETNEXTNUMBER", h); }
        public int GETNUMBER(IntHolder h) { return l.call("GETNUMBER", h); }
        public int GETORDERLIST(StringHolder h) { return l.call("GETORDERLIST", h); }
        public int GETPOSITION(StringHolder h) { return l.call("GETPOSITION", h); }
        public int GETPREVIOUS(StringHolder h) { return l.call("GETPREVIOUS", h); }
        public int GETPREVIOUSNUMBER(IntHolder h) { return l.call("GETPREVIOUSNUMBER", h); }
        public int GETTOP(StringHolder h) { return l.call("GETTOP", h); }
        public int SETFILTER(String a) { return l.call("SETFILTER", a); }
        public int SETIDENTITY(String a, String b) { return l.call("SETIDENTITY", a, b); }
        public int SETORDER(String a) { return l.call("SETORDER", a); }
        public int SETPOSITION(String a) { return l.call("SETPOSITION", a); }
        public int SETSESSIONID(String a) { return l.call("SETSESSIONID", a); }
        public int SETSTEPSIZE(int a) { return l.call("SETSTEPSIZE", String.valueOf(a)); }
        public void remove() { l.remove(this); }
    }

    public static class ActorUsrList02 extends _UWActorUsrList02ImplBase {
        private CorbaFront.Link l;
        public ActorUsrList02(CorbaFront.Link l) { this.l = l; }
        public int CLEARPOSITION() { return l.call("CLEARPOSITION"); }
        public int GETATTRIBUTELIST(StringHolder h) { return l.call("GETATTRIBUTELIST", h); }
        public int GETBOTTOM(StringHolder h) { return l.call("GETBOTTOM", h); }
        public int GETCURRENT(StringHolder h) { return l.call("GETCURRENT", h); }
        public int GETFILTER(StringHolder h) { return l.call("GETFILTER", h); }
        public int GETFILTERLIST(StringHolder h) { return l.call("GETFILTERLIST", h); }
        public int GETNEXT(StringHolder h) { return l.call("GETNEXT", h); }
        public int GETNEXTNUMBER(IntHolder h) { return l.call("GETNEXTNUMBER", h); }
        public int GETNUMBER(IntHolder h) { return l.call("GETNUMBER", h); }
        public int GETORDERLIST(StringHolder h) { return l.call("GETORDERLIST", h); }
        public int GETPOSITION(StringHolder h) { return l.call("GETPOSITION", h); }
        public int GETPREVIOUS(StringHolder h) { return l.call("GETPREVIOUS", h); }
        public int GETPREVIOUSNUMBER(IntHolder h) { return l.call("GETPREVIOUSNUMBER", h); }
        public int GETTOP(StringHolder h) { return l.call("GETTOP", h); }
        public int SETFILTER(String a) { return l.call("SETFILTER", a); }
        public int SETIDENTITY(String a, String b) { return l.call("SETIDENTITY", a, b); }
        public int SETORDER(String a) { return l.call("SETORDER", a); }
        public int SETPOSITION(String a) { return l.call("SETPOSITION", a); }
        public int SETSESSIONID(String a) { return l.call("SETSESSIONID", a); }
        public int SETSTEPSIZE(int a) { return l.call("SETSTEPSIZE", String.valueOf(a)); }
        public void remove() { l.remove(this); }
    }

    public static class Package02 extends _UWPackage02ImplBase {
        private CorbaFront.Link l;
        public Package02(CorbaFront.Link l) { this.l = l; }
        public int CLEARPOSITION() { return l.call("CLEARPOSITION"); }
        public int GETATTRIBUTELIST(StringHolder h) { return l.call("GETATTRIBUTELIST", h); }
        public int GETATTRIBUTES(StringHolder h) { return l.call("GETATTRIBUTES", h); }
        public int GETATTRIBUTEVALUE(String a, StringHolder h) { return l.call("GETATTRIBUTEVALUE", a, h); }
        public int GETBOTTOM(StringHolder h) { return l.call("GETBOTTOM", h); }
        public int GETCURRENT(StringHolder h) { return l.call("GETCURRENT", h); }
        public int GETFILTERLIST(StringHolder h) { return l.call("GETFILTERLIST", h); }
        public int GETNEXT(StringHolder h) { return l.call("GETNEXT", h); }
        public int GETNEXTNUMBER(IntHolder h) { return l.call("GETNEXTNUMBER", h); }
        public int GETNUMBER(IntHolder h) { return l.call("GETNUMBER", h); }
        public int GETORDERLIST(StringHolder h) { return l.call("GETORDERLIST", h); }
        public int GETPOSITION(StringHolder h) { return l.call("GETPOSITION", h); }
        public int GETPREVIOUS(StringHolder h) { return l.call("GETPREVIOUS", h); }
        public int GETPREVIOUSNUMBER(IntHolder h) { return l.call("GETPREVIOUSNUMBER", h); }
        public int GETTOP(StringHolder h) { return l.call("GETTOP", h); }
        public int SETIDENTIFIER(String a) { return l.call("SETIDENTIFIER", a); }
        public int SETORDER(String a) { return l.call("SETORDER", a); }
        public int SETPOSITION(String a) { return l.call("SETPOSITION", a); }
        public int SETSESSIONID(String a) { return l.call("SETSESSIONID", a); }
        public int SETSTEPSIZE(int a) { return l.call("SETSTEPSIZE", String.valueOf(a)); }
        public void remove() { l.remove(this); }
    }

    public static class PackageList02 extends _UWPackageList02ImplBase {
        private CorbaFront.Link l;
        public PackageList02(CorbaFront.Link l) { this.l = l; }
        public int CLEARPOSITION() { return l.call("CLEARPOSITION"); }
        public int GETATTRIBUTELIST(StringHolder h) { return l.call("GETATTRIBUTELIST", h); }
        public int GETBOTTOM(StringHolder h) { return l.call("GETBOTTOM", h); }
        public int GETCURRENT(StringHolder h) { return l.call("GETCURRENT", h); }
        public int GETFILTER(StringHolder h) { return l.call("GETFILTER", h); }
        public int GETFILTERLIST(StringHolder h) { return l.call("GETFILTERLIST", h); }
        public int GETNEXT(StringHolder h) { return l.call("GETNEXT", h); }
        public int GETNEXTNUMBER(IntHolder h) { return l.call("GETNEXTNUMBER", h); }
        public int GETNUMBER(IntHolder h) { return l.call("GETNUMBER", h); }
        public int GETORDERLIST(StringHolder h) { return l.call("GETORDERLIST", h); }
        public int GETPOSITION(StringHolder h) { return l.call("GETPOSITION", h); }
        public int GETPREVIOUS(StringHolder h) { return l.call("GETPREVIOUS", h); }
        public int GETPREVIOUSNUMBER(IntHolder h) { return l.call("GETPREVIOUSNUMBER", h); }
        public int GETTOP(StringHolder h) { return l.call("GETTOP", h); }
        public int SETFILTER(String a) { return l.call("SETFILTER", a); }
        public int SETIDENTITY(String a, String b) { return l.call("SETIDENTITY", a, b); }
        public int SETORDER(String a) { return l.call("SETORDER", a); }
        public int SETPOSITION(String a) { return l.call("SETPOSITION", a); }
        public int SETSESSIONID(String a) { return l.call("SETSESSIONID", a); }
        public int SETSTEPSIZE(int a) { return l.call("SETSTEPSIZE", String.valueOf(a)); }
        public void remove() { l.remove(this); }
    }

    public static class ProcessD02 extends _UWProcessD02ImplBase {
        private CorbaFront.Link l;
        public ProcessD02(CorbaFront.Link l) { this.l = l; }
        public int CLEARPOSITION() { return l.call("CLEARPOSITION"); }
        public int GETATTRIBUTELIST(StringHolder h) { return l.call("GETATTRIBUTELIST", h); }
        public int GETATTRIBUTES(StringHolder h) { return l.call("GETATTRIBUTES", h); }
        public int GETATTRIBUTEVALUE(String a, StringHolder h) { return l.call("GETATTRIBUTEVALUE", a, h); }
        public int GETBOTTOM(StringHolder h) { return l.call("GETBOTTOM", h); }
        public int GETCURRENT(StringHolder h) { return l.call("GETCURRENT", h); }
        public int GETFILTERLIST(StringHolder h) { return l.call("GETFILTERLIST", h); }
        public int GETNEXT(StringHolder h) { return l.call("GETNEXT", h); }
        public int GETNEXTNUMBER(IntHolder h) { return l.call("GETNEXTNUMBER", h); }
        public int GETNUMBER(IntHolder h) { return l.call("GETNUMBER", h); }
        public int GETORDERLIST(StringHolder h) { return l.call("GETORDERLIST", h); }
        public int GETPOSITION(StringHolder h) { return l.call("GETPOSITION", h); }
        public int GETPREVIOUS(StringHolder h) { return l.call("GETPREVIOUS", h); }
        public int GETPREVIOUSNUMBER(IntHolder h) { return l.call("GETPREVIOUSNUMBER", h); }
        public int GETTOP(StringHolder h) { return l.call("GETTOP", h); }
        public int SETIDENTIFIER(String a) { return l.call("SETIDENTIFIER", a); }
        public int SETORDER(String a) { return l.call("SETORDER", a); }
        public int SETPOSITION(String a) { return l.call("SETPOSITION", a); }
        public int SETSESSIONID(String a) { return l.call("SETSESSIONID", a); }
        public int SETSTEPSIZE(int a) { return l.call("SETSTEPSIZE", String.valueOf(a)); }
        public void remove() { l.remove(this); }
    }

    public static class ProcessDList02 extends _UWProcessDList02ImplBase {
        private CorbaFront.Link l;
        public ProcessDList02(CorbaFront.Link l) { this.l = l; }
        public int CLEARPOSITION() { return l.call("CLEARPOSITION"); }
        public int GETATTRIBUTELIST(StringHolder h) { return l.call("GETATTRIBUTELIST", h); }
        public int GETBOTTOM(StringHolder h) { return l.call("GETBOTTOM", h); }
        public int GETCURRENT(StringHolder h) { return l.call("GETCURRENT", h); }
        public int GETFILTER(StringHolder h) { return l.call("GETFILTER", h); }
        public int GETFILTERLIST(StringHolder h) { return l.call("GETFILTERLIST", h); }
        public int GETNEXT(StringHolder h) { return l.call("GETNEXT", h); }
        public int GETNEXTNUMBER(IntHolder h) { return l.call("GETNEXTNUMBER", h); }
        public int GETNUMBER(IntHolder h) { return l.call("GETNUMBER", h); }
        public int GETORDERLIST(StringHolder h) { return l.call("GETORDERLIST", h); }
        public int GETPOSITION(StringHolder h) { return l.call("GETPOSITION", h); }
        public int GETPREVIOUS(StringHolder h) { return l.call("GETPREVIOUS", h); }
        public int GETPREVIOUSNUMBER(IntHolder h) { return l.call("GETPREVIOUSNUMBER", h); }
        public int GETTOP(StringHolder h) { return l.call("GETTOP", h); }
        public int SETFILTER(String a) { return l.call("SETFILTER", a); }
        public int SETIDENTITY(String a, String b) { return l.call("SETIDENTITY", a, b); }
        public int SETORDER(String a) { return l.call("SETORDER", a); }
        public int SETPOSITION(String a) { return l.call("SETPOSITION", a); }
        public int SETSESSIONID(String a) { return l.call("SETSESSIONID", a); }
        public int SETSTEPSIZE(int a) { return l.call("SETSTEPSIZE", String.valueOf(a)); }
        public void remove() { l.remove(this); }
    }

    public static class ProcessList02 extends _UWProcessList02ImplBase {
        private CorbaFront.Link l;
        public ProcessList02(CorbaFront.Link l) { this.l = l; }
        public int CLEARPOSITION() { return l.call("CLEARPOSITION"); }
        public int GETATTRIBUTELIST(StringHolder h) { return l.call("GETATTRIBUTELIST", h); }
        public int GETBOTTOM(StringHolder h) { return l.call("GETBOTTOM", h); }
        public int GETCURRENT(StringHolder h) { return l.call("GETCURRENT", h); }
        public int GETFILTER(StringHolder h) { return l.call("GETFILTER", h); }
        public int GETFILTERLIST(StringHolder h) { return l.call("GETFILTERLIST", h); }
        public int GETNEXT(StringHolder h) { return l.call("GETNEXT", h); }
        public int GETNEXTNUMBER(IntHolder h) { return l.call("GETNEXTNUMBER", h); }
        public int GETNUMBER(IntHolder h) { return l.call("GETNUMBER", h); }
        public int GETORDERLIST(StringHolder h) { return l.call("GETORDERLIST", h); }
        public int GETPOSITION(StringHolder h) { return l.call("GETPOSITION", h); }
        public int GETPREVIOUS(StringHolder h) { return l.call("GETPREVIOUS", h); }
        public int GETPREVIOUSNUMBER(IntHolder h) { return l.call("GETPREVIOUSNUMBER", h); }
        public int GETTOP(StringHolder h) { return l.call("GETTOP", h); }
        public int SETFILTER(String a) { return l.call("SETFILTER", a); }
        public int SETIDENTITY(String a, String b) { return l.call("SETIDENTITY", a, b); }
        public int SETORDER(String a) { return l.call("SETORDER", a); }
        public int SETPOSITION(String a) { return l.call("SETPOSITION", a); }
        public int SETSESSIONID(String a) { return l.call("SETSESSIONID", a); }
        public int SETSTEPSIZE(int a) { return l.call("SETSTEPSIZE", String.valueOf(a)); }
        public void remove() { l.remove(this); }
    }

    public static class Recur02 extends _UWRecur02ImplBase {
        private CorbaFront.Link l;
        public Recur02(CorbaFront.Link l) { this.l = l; }
        public int RESCHEDULEEVENT(String a, boolean b) { return l.call("RESCHEDULEEVENT", a, b ? "T" : "F"); }
        public int SETIDENTIFIER(String a) { return l.call("SETIDENTIFIER", a); }
        public int SETSESSIONID(String a) { return l.call("SETSESSIONID", a); }
        public int SKIPEVENT() { return l.call("SKIPEVENT"); }
        public void remove() { l.remove(this); }
    }

    public static class TaskAsnList02 extends _UWTaskAsnList02ImplBase {
        private CorbaFront.Link l;
        public TaskAsnList02(CorbaFront.Link l) { this.l = l; }
        public int CLEARPOSITION() { return l.call("CLEARPOSITION"); }
        public int GETATTRIBUTELIST(StringHolder h) { return l.call("GETATTRIBUTELIST", h); }
        public int GETBOTTOM(StringHolder h) { return l.call("GETBOTTOM", h); }
        public int GETCURRENT(StringHolder h) { return l.call("GETCURRENT", h); }
        public int GETFILTER(StringHolder h) { return l.call("GETFILTER", h); }
        public int GETFILTERLIST(StringHolder h) { return l.call("GETFILTERLIST", h); }
        public int GETNEXT(StringHolder h) { return l.call("GETNEXT", h); }
        public int GETNEXTNUMBER(IntHolder h) { return l.call("GETNEXTNUMBER", h); }
        public int GETNUMBER(IntHolder h) { return l.call("GETNUMBER", h); }
        public int GETORDERLIST(StringHolder h) { return l.call("GETORDERLIST", h); }
        public int GETPOSITION(StringHolder h) { return l.call("GETPOSITION", h); }
        public int GETPREVIOUS(StringHolder h) { return l.call("GETPREVIOUS", h); }
        public int GETPREVIOUSNUMBER(IntHolder h) { return l.call("GETPREVIOUSNUMBER", h); }
        public int GETTOP(StringHolder h) { return l.call("GETTOP", h); }
        public int SETFILTER(String a) { return l.call("SETFILTER", a); }
        public int SETIDENTIFIER(String a) { return l.call("SETIDENTIFIER", a); }
        public int SETORDER(String a) { return l.call("SETORDER", a); }
        public int SETPOSITION(String a) { return l.call("SETPOSITION", a); }
        public int SETSESSIONID(String a) { return l.call("SETSESSIONID", a); }
        public int SETSTEPSIZE(int a) { return l.call("SETSTEPSIZE", String.valueOf(a)); }
        public void remove() { l.remove(this); }
    }

    public static class TaskDList02 extends _UWTaskDList02ImplBase {
        private CorbaFront.Link l;
        public TaskDList02(CorbaFront.Link l) { this.l = l; }
        public int CLEANUP() { return l.call("CLEANUP"); }
        public int CLEARPOSITION() { return l.call("CLEARPOSITION"); }
        public int GETATTRIBUTELIST(StringHolder h) { return l.call("GETATTRIBUTELIST", h); }
        public int GETBOTTOM(StringHolder h) { return l.call("GETBOTTOM", h); }
        public int GETCURRENT(StringHolder h) { return l.call("GETCURRENT", h); }
        public int GETFILTER(StringHolder h) { return l.call("GETFILTER", h); }
        public int GETFILTERLIST(StringHolder h) { return l.call("GETFILTERLIST", h); }
        public int GETNEXT(StringHolder h) { return l.call("GETNEXT", h); }
        public int GETNEXTNUMBER(IntHolder h) { return l.call("GETNEXTNUMBER", h); }
        public int GETNUMBER(IntHolder h) { return l.call("GETNUMBER", h); }
        public int GETORDERLIST(StringHolder h) { return l.call("GETORDERLIST", h); }
        public int GETPOSITION(StringHolder h) { return l.call("GETPOSITION", h); }
        public int GETPREVIOUS(StringHolder h) { return l.call("GETPREVIOUS", h); }
        public int GETPREVIOUSNUMBER(IntHolder h) { return l.call("GETPREVIOUSNUMBER", h); }
        public int GETTOP(StringHolder h) { return l.call("GETTOP", h); }
        public int SETFILTER(String a) { return l.call("SETFILTER", a); }
        public int SETIDENTITY(String a, String b) { return l.call("SETIDENTITY", a, b); }
        public int SETORDER(String a) { return l.call("SETORDER", a); }
        public int SETPOSITION(String a) { return l.call("SETPOSITION", a); }
        public int SETSESSIONID(String a) { return l.call("SETSESSIONID", a); }
        public int SETSTEPSIZE(int a) { return l.call("SETSTEPSIZE", String.valueOf(a)); }
        public void remove() { l.remove(this); }
    }

    public static class TaskI02 extends _UWTaskI02ImplBase {
        private CorbaFront.Link l;
        public TaskI02(CorbaFront.Link l) { this.l = l; }
        public int ABORT() { return l.call("ABORT"); }
        public int ABORTTOPPROCESS() { return l.call("ABORTTOPPROCESS"); }
        public int ACTIVATEOUTFLOWS() { return l.call("ACTIVATEOUTFLOWS"); }
        public int ASSIGN(String a) { return l.call("ASSIGN", a); }
        public int BEGIN(StringHolder h) { return l.call("BEGIN", h); }
        public int CANCEL() { return l.call("CANCEL"); }
        public int COMPLETE(String a) { return l.call("COMPLETE", a); }
        public int EXECUTE() { return l.call("EXECUTE"); }
        public int FAIL(String a) { return l.call("FAIL", a); }
        public int GETATTRIBUTES(StringHolder h) { return l.call("GETATTRIBUTES", h); }
        public int OVERRIDECOMPONENT() { return l.call("OVERRIDECOMPONENT"); }
        public int RELEASE() { return l.call("RELEASE"); }
        public int REMATCH() { return l.call("REMATCH"); }
        public int RESCHEDULE() { return l.call("RESCHEDULE"); }
        public int RESERVE() { return l.call("RESERVE"); }
        public int SETCOMMENTS(String a) { return l.call("SETCOMMENTS", a); }
        public int SETIDENTIFIER(String a) { return l.call("SETIDENTIFIER", a); }
        public int SETINPARAMETERS(String a) { return l.call("SETINPARAMETERS", a); }
        public int SETPRIORITY(String a) { return l.call("SETPRIORITY", a); }
        public int SETSESSIONID(String a) { return l.call("SETSESSIONID", a); }
        public int UNASSIGN(String a) { return l.call("UNASSIGN", a); }
        public void remove() { l.remove(this); }
    }

    public static class TaskList02 extends _UWTaskList02ImplBase {
        private CorbaFront.Link l;
        public TaskList02(CorbaFront.Link l) { this.l = l; }
        public int CLEARPOSITION() { return l.call("CLEARPOSITION"); }
        public int GETATTRIBUTELIST(StringHolder h) { return l.call("GETATTRIBUTELIST", h); }
        public int GETBOTTOM(StringHolder h) { return l.call("GETBOTTOM", h); }
        public int GETCURRENT(StringHolder h) { return l.call("GETCURRENT", h); }
        public int GETFILTER(StringHolder h) { return l.call("GETFILTER", h); }
        public int GETFILTERLIST(StringHolder h) { return l.call("GETFILTERLIST", h); }
        public int GETNEXT(StringHolder h) { return l.call("GETNEXT", h); }
        public int GETNEXTNUMBER(IntHolder h) { return l.call("GETNEXTNUMBER", h); }
        public int GETNUMBER(IntHolder h) { return l.call("GETNUMBER", h); }
        public int GETORDERLIST(StringHolder h) { return l.call("GETORDERLIST", h); }
        public int GETPOSITION(StringHolder h) { return l.call("GETPOSITION", h); }
        public int GETPREVIOUS(StringHolder h) { return l.call("GETPREVIOUS", h); }
        public int GETPREVIOUSNUMBER(IntHolder h) { return l.call("GETPREVIOUSNUMBER", h); }
        public int GETTOP(StringHolder h) { return l.call("GETTOP", h); }
        public int SETFILTER(String a) { return l.call("SETFILTER", a); }
        public int SETIDENTITY(String a, String b) { return l.call("SETIDENTITY", a, b); }
        public int SETORDER(String a) { return l.call("SETORDER", a); }
        public int SETPOSITION(String a) { return l.call("SETPOSITION", a); }
        public int SETSESSIONID(String a) { return l.call("SETSESSIONID", a); }
        public int SETSTEPSIZE(int a) { return l.call("SETSTEPSIZE", String.valueOf(a)); }
        public void remove() { l.remove(this); }
    }
}
