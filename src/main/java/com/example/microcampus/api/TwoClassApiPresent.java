/*
 * Builds request descriptions for a server API whose operations are named as "Module.Action"
 * strings, and does no networking itself. Each static method creates a new FunctionParams, sets
 * the action name, and fills a new OkGo HttpParams with the identity and token values from
 * Constants followed by the method's own arguments. The class keeps no fields, so the only shared
 * input is the static state read from Constants, plus ScreenUtil.getimei() for the few methods
 * that send it. Optional values are added only when TextUtils.isEmpty reports them non-empty.
 * Upload methods turn local paths into File parameters.
 */
package com.example.microcampus.api;

import android.text.TextUtils;

import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.FileEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.lzy.okgo.model.HttpParams;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * Holds only static factory methods and no instance state, so calls are independent of each other.
 * Each call returns a fresh FunctionParams with its own HttpParams, and two requests built here
 * never share a parameter map.
 */
public class TwoClassApiPresent {
    //老师端方法：

     /*1  讲师首页

    */
   public  static  FunctionParams TeaIndex(){
       // Sends only the credentials. The action name alone decides what the server returns.
       // Compare the TeaIndex(int, int) overload below, which targets a different action.
       FunctionParams params=new FunctionParams();

       // The action string is the only thing that routes the request, so it must match the
       // server's spelling exactly. A typo here still builds a valid-looking request.
       params.setFuncationName("TeaIndex.Index");
       HttpParams httpParams=new HttpParams();
       // Each method in this class puts these two credential keys first, before any
       // request-specific keys.
       httpParams.put("identity", Constants.IDENTITY);
       httpParams.put("token", Constants.TOKEN);
       params.setParams(httpParams);
       return params;
   }
    /*2  讲师首页推荐列表分页获取数据

    */
    public  static  FunctionParams TeaGetList(String labelId,int page){
        FunctionParams params=new FunctionParams();

        params.setFuncationName("TeaIndex.GetList");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Both values are put without checks, so a null or empty labelId is forwarded exactly as
        // the caller gave it.
        httpParams.put("page",page);
        httpParams.put("labelId",labelId);
        params.setParams(httpParams);
        return params;
    }

    /*3 讲师审核列表获取

    */
    public  static  FunctionParams TeaIndex(int page,int type){
        // This overload shares the name TeaIndex with the no-argument method but builds a
        // TeaAudit.index request. Java picks it only by argument list, so TeaIndex() and
        // TeaIndex(1, 2) reach different server actions.
        FunctionParams params=new FunctionParams();
        params.setFuncationName("TeaAudit.index");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page",page);
        // type is an int here, while TeaRefuse and TeaApproval take their type as a String.
        httpParams.put("type",type);
        params.setParams(httpParams);
        return params;
    }

    /*4 讲师审核内容详情

    */
    public  static  FunctionParams TeaDetInfo(String aid){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("TeaAudit.getInfo");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("aid",aid);
        params.setParams(httpParams);
        return params;
    }

     /*5 获取申请成员列表
    */

    public  static  FunctionParams TeaGetMembers(String cid,int page){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("TeaAudit.getMembers");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // cid identifies the course, and page selects which slice of the applicant list comes
        // back.
        httpParams.put("cid",cid);
        httpParams.put("page",page);
        params.setParams(httpParams);
        return params;
    }
     /*6 签到记录列表
    */

    public  static  FunctionParams TeaGetSignList(String cid,int page){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("TeaIndex.GetSignList");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Takes the same arguments as TeaGetMembers and differs only in the action name, so
        // swapping the two calls still compiles and sends a well-formed but different request.
        httpParams.put("cid",cid);
        httpParams.put("page",page);
        params.setParams(httpParams);
        return params;
    }
     /*7 生成二维码上传
    */

    public  static  FunctionParams TeaGetQrCode(String cid){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("TeaIndex.GetQrCode");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Only the course id is sent. Everything about the generated code is left to the server.
        httpParams.put("cid",cid);
        params.setParams(httpParams);
        return params;
    }
    /*7 老师课程详情
   */

    public  static  FunctionParams TeaGetInfo(String cid){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("TeaIndex.GetInfo");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Has the same key set as the student-side GetInfo and GetEditInfo. The three differ only
        // by action name.
        httpParams.put("cid",cid);
        params.setParams(httpParams);
        return params;
    }
    /*8 根据标签id获取标签
  */
    public  static  FunctionParams GetLabel(String lid){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("Index.GetLabel");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // GetLabel and GetDeclareLabel both send the id under the key lid, but they address
        // different modules (Index and Declare).
        httpParams.put("lid",lid);
        params.setParams(httpParams);
        return params;
    }

    /*6 获取申报标题 */
    public  static  FunctionParams GetDeclareLabel(String lid){

        FunctionParams params=new FunctionParams();
        params.setFuncationName("Declare.GetLabel");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("lid",lid);
        params.setParams(httpParams);
        return params;
    }
    /*7 获取首页轮播图 */
    public  static  FunctionParams GetIndexSlide(){

        FunctionParams params=new FunctionParams();
        params.setFuncationName("Index.GetIndexSlide");
        HttpParams httpParams=new HttpParams();
        // Sends no arguments beyond the credentials.
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }
    /*8 获取轮播图片对应的页面内容 */
    public  static  FunctionParams GetNotice(String nid){

        FunctionParams params=new FunctionParams();
        params.setFuncationName("Index.GetNotice");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // nid is sent unchecked, so the caller must supply the id taken from a slide entry.
        httpParams.put("nid",nid);
        params.setParams(httpParams);
        return params;
    }
    /*师生共建*/

    /*1  学生首页

    */
    public  static  FunctionParams Index(String labelId,int page){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("Index.Index");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Both values go out unconditionally. Unlike getScorePdf, an empty labelId is not dropped
        // here.
        httpParams.put("labelId",labelId);
        httpParams.put("page",page);
        params.setParams(httpParams);
        return params;
    }

    /*推荐首页加载更多*/

    /*2  获取首页课程列表
   当labelId为空或者0时为推荐可不提交，或者labelId为0显示推荐"
    */
    public  static  FunctionParams GetBottomList(String labelId,int page){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("Index.GetBottomList");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // No filtering happens in this method. The existing comment's rule for an empty or 0
        // labelId is left to the server, and an empty string is still put under labelId.
        httpParams.put("labelId",labelId);
        httpParams.put("page",page);
        params.setParams(httpParams);
        return params;
    }

    /*学生端操作*/

    /*1 我的申报列表
    */
    public  static  FunctionParams GetDeclare(int page,String search){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("SelfManager.GetDeclare");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page",page);
        // search is always put, even when empty, so the server has to handle a blank search value
        // itself.
        httpParams.put("search",search);
        params.setParams(httpParams);
        return params;
    }
    /*2 我的课程获取
    @param  lid: 搜索课程标签Id，0为所有，
	timeSpan: 获取的时间段，0为获取全部，获取该时间到未来的课程
	status: 0全部 1未报名，2报名待审核，3报名通过
    */
    public  static  FunctionParams GetPartake(String lid,int page,String timeSpan,int status){
        // The argument order (lid, page, timeSpan, status) differs from the order the keys are
        // put, which matters only when reading the code. The keys are named, so the server sees
        // the same request either way.
        FunctionParams params=new FunctionParams();
        params.setFuncationName("SelfManager.GetPartake");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page",page);
        httpParams.put("lid",lid);
        httpParams.put("timeSpan",timeSpan);
        // status is the int code listed in the method comment above; this method does not check
        // its range.
        httpParams.put("status",status);
        params.setParams(httpParams);
        return params;
    }

    /*3  成绩 */
    public  static  FunctionParams searchScore(String stuId,String labelId,String term){
        // searchScore and GetSumPoint take identical arguments and put identical keys. Only the
        // TeaStatistics action name differs.
        FunctionParams params=new FunctionParams();
        params.setFuncationName("TeaStatistics.searchScore");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("stuId",stuId);
        httpParams.put("labelId",labelId);
        httpParams.put("term",term);
        params.setParams(httpParams);
        return params;
    }
    /*4 获取pdf  当学生选择学年学期后，可以获取该学期的pdf，若该学期不含成绩，则返回"没有该学期的成绩",详见/addScorePdfTask
    提交后台生成pdf，list页获取任务提交状态
    @param  term: 所选分数的学期，不能为空
	*/
    public  static  FunctionParams getScorePdf(String term,String lid){
        // term is always sent. The existing comment says it must not be empty, but this method
        // does not check it.
        FunctionParams params=new FunctionParams();
        params.setFuncationName("SelfManager.getScorePdf");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("term",term);
        // TextUtils.isEmpty is true for both null and "", so getScorePdf("t", null) and
        // getScorePdf("t", "") both send only term, while getScorePdf("t", "5") also sends lid=5.
        if (!TextUtils.isEmpty(lid))
            httpParams.put("lid",lid);
        params.setParams(httpParams);
        return params;
    }

    //成绩模块 获取学生分数
    public  static  FunctionParams GetSumPoint(String stuId,String labelId,String term){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("TeaStatistics.GetSumPoint");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("stuId",stuId);
        httpParams.put("labelId",labelId);
        httpParams.put("term",term);
        params.setParams(httpParams);
        return params;
    }

    /*5课程详情*/
    public  static  FunctionParams GetInfo(String cid){
        FunctionParams params=new FunctionParams();
        // Same key set as TeaGetInfo but under the Index module, the student-facing variant.
        params.setFuncationName("Index.GetInfo");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid",cid);
        params.setParams(httpParams);
        return params;
    }
     /*6 考试检测模块首页加载

      */
    public static FunctionParams examIndex(String cid){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("Exam.Index");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Loads the exam entry data for one course. cid is the only request-specific key.
        httpParams.put("cid",cid);
        params.setParams(httpParams);
        return params;
    }
    /*7  用户答案上传

      */
    public static FunctionParams Submit( int  rid,String info,int time){
        // This Submit(int, String, int) overload builds an Exam.Submit request. The six-argument
        // Submit further down builds Index.upload instead, and the argument types decide which one
        // a call reaches.
        FunctionParams params=new FunctionParams();
        params.setFuncationName("Exam.Submit");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("rid",rid);
        httpParams.put("info",info);
        // time is forwarded as the caller's int, with no unit conversion in this method.
        httpParams.put("time",time);
        params.setParams(httpParams);
        return params;
    }
      /*8 课程报名模块

  */
    public static FunctionParams Enroll(String cid,String info){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("Enroll.Submit");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid",cid);

        // info is optional. Enroll("7", null) sends only cid and the credentials, and Enroll("7",
        // "x") adds info=x.
        if (!TextUtils.isEmpty(info))
            httpParams.put("info",info);
        params.setParams(httpParams);
        return params;
    }
/*8 报名名单获取 可获取该课程申请成功的报名名单
*/
    public static FunctionParams GetEnrollByCourseByPage(String cid,int page){
        FunctionParams params=new FunctionParams();
        // Returns the successful enrolment list one page at a time, keyed by cid and page.
        params.setFuncationName("Index.GetEnrollByCourseByPage");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid",cid);
        httpParams.put("page",page);
        params.setParams(httpParams);
        return params;
    }

    /*9 获取考试历史记录列表 可获取该课程所有考试的历史记录*/
   public static FunctionParams GetHistory( String cid){
         FunctionParams params=new FunctionParams();
          params.setFuncationName("Exam.GetHistory");
          HttpParams httpParams=new HttpParams();
          httpParams.put("identity", Constants.IDENTITY);
          httpParams.put("token", Constants.TOKEN);
          // cid is the only filter sent; the method comment says all exam records for that course
          // are returned.
          httpParams.put("cid",cid);
          params.setParams(httpParams);
          return params;
     }

    /*10 历史记录答案获取 考试答案公开后，可获取考试答案*/
    public static FunctionParams GetAnswers( String rid){

        FunctionParams params=new FunctionParams();
        params.setFuncationName("Exam.GetAnswers");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // rid is a String here, while Submit takes an int rid. The value lands under the same key
        // name either way.
        httpParams.put("rid",rid);
        params.setParams(httpParams);
        return params;
    }

    /*11 根据题目id获取指定题目
	提交*/
    public static FunctionParams GetQuestion( String rid,String qid){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("Exam.GetQuestion");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("rid",rid);
        // Both the record id and the question id are required by the key set; neither is checked
        // for emptiness.
        httpParams.put("qid",qid);
        params.setParams(httpParams);
        return params;
    }

     /*12 精品课获取  Bottom.
	提交*/
    public static FunctionParams Bottom( ){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("Index.Bottom");
        HttpParams httpParams=new HttpParams();
        // Sends only the credentials. GetBottomCourse below narrows the same data to one cid.
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }
     /*13 精品课获取  GetBottomCourse.
	提交*/
    public static FunctionParams GetBottomCourse(String cid){

        FunctionParams params=new FunctionParams();
        params.setFuncationName("Index.GetBottomCourse");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid",cid);
        params.setParams(httpParams);
        return params;
    }
     /*14 老师端课程编辑数据获取方法：

     */
     public static FunctionParams GetEditInfo(String cid){
         FunctionParams params=new FunctionParams();
         params.setFuncationName("TeaIndex.GetEditInfo");
         HttpParams httpParams=new HttpParams();
         httpParams.put("identity", Constants.IDENTITY);
         httpParams.put("token", Constants.TOKEN);
         // Has the same key set as TeaGetInfo and differs only in the action name, which returns
         // the editable form of a course.
         httpParams.put("cid",cid);
         params.setParams(httpParams);
         return params;
    }
    /*14 获取课程对应院系
      */
      public static FunctionParams GetDepartments(){
          FunctionParams params=new FunctionParams();
          params.setFuncationName("TeaIndex.GetDepartments");
          HttpParams httpParams=new HttpParams();
          httpParams.put("identity", Constants.IDENTITY);
          httpParams.put("token", Constants.TOKEN);
          // Sends only the credentials.
          params.setParams(httpParams);
          return params;
      }

    /*11 提交申报，图片与附件分别按 i_序号、f_序号 上传，无则数量传0*/
     public static FunctionParams DeclareSubmit(String id, String label, String title, String content,
                                                String audit, List<LocalMedia> images, List<FileEntity> files,
                                                String img_old,String file_old){

         // Builds a multipart-style request. The scalar fields come first, then the image and
         // attachment counters and File entries, then the optional lists of already-uploaded
         // items.
         FunctionParams params = new FunctionParams();
         params.setFuncationName("Declare.Submit");
         HttpParams httpParams = new HttpParams();
         httpParams.put("identity", Constants.IDENTITY);
         httpParams.put("token", Constants.TOKEN);
         // id is sent only when non-empty. A null or "" id leaves the key out entirely rather than
         // sending a blank value.
         if (!TextUtils.isEmpty(id))
         httpParams.put("id", id);
         // label, title, content and audit are always put, even when empty, so the server sees
         // every one of these keys on each submit.
         httpParams.put("label", label);
         httpParams.put("title", title);
         httpParams.put("content", content);
         httpParams.put("audit", audit);

         // img_cnt is always present. It is 0 when images is null or empty, and in that case no i_
         // keys are added.
         if (images!=null&&images.size()>0){
             httpParams.put("img_cnt",images.size());
             // Keys are numbered from 1 and have no gaps. With three images the loop puts i_1, i_2
             // and i_3, and img_cnt is 3.
             for (int i=0;i<images.size();i++){

                 // The compressed copy is preferred when the picker marked the item compressed.
                 // For example, [compressed a, plain b] sends i_1 from a's compress path and i_2
                 // from b's original path.
                 if (images.get(i).isCompressed()){
                     httpParams.put("i_"+(i+1),new File( images.get(i).getCompressPath()));
                 }else {
                     httpParams.put("i_"+(i+1),new File( images.get(i).getPath()));
                 }
             }
         } else{
             httpParams.put("img_cnt",0);
         }
         // Mirrors the image branch: file_cnt is always present and is 0 when files is null or
         // empty.
         if (files!=null&&files.size()>0){
             httpParams.put("file_cnt",files.size());
            for (int i=0;i<files.size();i++){
                // getFile_url is treated as a local path. new File only wraps the string and does
                // not check that the file exists.
                httpParams.put("f_"+(i+1),new File( files.get(i).getFile_url()));
            }
         }else {
             httpParams.put("file_cnt",0);
         }
         // The argument img_old is sent under the key old_img; file_old below is sent as old_file.
         // Each is omitted when null or empty.
         if (!TextUtils.isEmpty(img_old)){
             httpParams.put("old_img",img_old);
         }
         if (!TextUtils.isEmpty(file_old)){
             httpParams.put("old_file",file_old);
         }
         params.setParams(httpParams);
         return params;
     }
    /*1 获取申报详情

      */
    public static FunctionParams DeclareGetInfo(String id){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("Declare.GetInfo");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // The id is put without a check, so an empty id is forwarded as given.
        httpParams.put("id",id);
        params.setParams(httpParams);
        return params;
    }

    /*2 删除申报

      */
    public static FunctionParams delInfo(String id){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("Declare.delInfo");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Same key set as DeclareGetInfo; only the action name distinguishes delete from fetch.
        httpParams.put("id",id);
        params.setParams(httpParams);
        return params;
    }
      /*3  提交课程

      */
    public static FunctionParams TeaSubmitCourse(String isEdit, String courseInfo,String img_url){

        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaIndex.SubmitCourse");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // courseInfo is passed through as one string, and this method does not parse or check it.
        httpParams.put("courseInfo", courseInfo);

        // The cover image is attached only when img_url is non-empty, so an edit that keeps the
        // old image sends no img key.
        if (!TextUtils.isEmpty(img_url))
             httpParams.put("img", new File(img_url));

        // isEdit is a String and is forwarded under the key is_edit without interpretation.
        httpParams.put("is_edit", isEdit);
        params.setParams(httpParams);
        return params;
    }
    /*4  审批 拒绝
            type: 1:个人申报 2:移动课程
	aid:根据type来定 type为1，为申报Id,type为2，为课程Id
	reason:拒绝原因
	ids:拒绝的IdList,拒绝该申报下所有的用逗号隔开，示例：“1,2,3,4,5”*/
    public static FunctionParams TeaRefuse(String type, String aid, String ids,String reason){

        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaAudit.refuse");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // type and aid are always sent, while ids and reason are optional. TeaRefuse("1", "9", "",
        // "late") sends type, aid and reason but no ids.
        httpParams.put("type", type);

        // ids is sent as the caller's comma-joined string, as in the example "1,2,3,4,5" in the
        // method comment. This method does no joining or splitting.
        if (!TextUtils.isEmpty(ids))
            httpParams.put("ids", ids);
        if (!TextUtils.isEmpty(reason))
            httpParams.put("reason", reason);

        httpParams.put("aid", aid);
        params.setParams(httpParams);
        return params;
    }
    /*  审批 通过
       type: 1:个人申报 2:移动课程
	aid:根据type来定 type为1，为申报Id,type为2，为课程Id
	ids:通过的IdList,用逗号隔开，示例：“1,2,3,4,5”*/
    public static FunctionParams TeaApproval(String type, String aid, String ids){

        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaAudit.approval");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Follows the same rules as TeaRefuse without a reason: type and aid always go out, and
        // ids only when non-empty.
        httpParams.put("type", type);

        if (!TextUtils.isEmpty(ids))
            httpParams.put("ids", ids);

        httpParams.put("aid", aid);
        params.setParams(httpParams);
        return params;
    }
    /*  签到详情  cid  课程白名单Id
	*/

    public static FunctionParams getSignInfo(String cid){

        FunctionParams params = new FunctionParams();
        params.setFuncationName("SignIn.GetInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);

        // cid is the course whitelist id named in the method comment; it is the only
        // request-specific key.
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }

    /*   签到记录列表
  cid  课程白名单Id
	*/

    public static FunctionParams GetSignHistory(String cid){

        FunctionParams params = new FunctionParams();
        params.setFuncationName("SignIn.GetHistory");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);

        // Same key set as getSignInfo. Only the SignIn action differs.
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }
/*  学生向老师申请白名单
 cid  课程白名单Id
	*/

    public static FunctionParams getFeedback(String cid){

        FunctionParams params = new FunctionParams();
        params.setFuncationName("SignIn.getFeedback");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);

        // Despite the method comment, this builds a SignIn.getFeedback request carrying just cid.
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }
    /*  学生向老师申请白名单
  lng lat 经纬度
	*/
    public static FunctionParams addFeedback(String cid,double lng,double lat,String reason,int imgLength,List<LocalMedia> images){
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SignIn.addFeedback");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);

        httpParams.put("cid", cid);
        // Coordinates are doubles and are put as given. This method does not check their range.
        httpParams.put("lng", lng);
        httpParams.put("lat", lat);
        httpParams.put("reason", reason);
        // imgLength is taken from the caller, not computed from images, so the count sent can
        // differ from the number of img_ keys actually attached.
        httpParams.put("imgLength", imgLength);
        // Attaches at most three images, and the loop is written out by hand. Five images still
        // produce only img_1 to img_3; a null or empty list adds no image keys.
        if (images!=null&&images.size()>0){
                // As in DeclareSubmit, the compressed path is used when the item reports
                // isCompressed, and the original path otherwise.
                if (images.get(0).isCompressed()){
                    httpParams.put("img_1",new File( images.get(0).getCompressPath()));
                }else {
                    httpParams.put("img_1",new File( images.get(0).getPath()));
                }
                // Each nested size check guards the next index, so a one-element list never
                // reaches get(1).
                if (images.size() > 1) {
                    if (images.get(1).isCompressed()){
                        httpParams.put("img_2",new File( images.get(1).getCompressPath()));
                    }else {
                        httpParams.put("img_2",new File( images.get(1).getPath()));
                    }
                    if (images.size() > 2) {
                        if (images.get(2).isCompressed()){
                            httpParams.put("img_3",new File( images.get(2).getCompressPath()));
                        }else {
                            httpParams.put("img_3",new File( images.get(2).getPath()));
                        }
                    }
                }
        }

        params.setParams(httpParams);
        return params;
    }
    /*  签到提交
  cid    Longitude      Latitude  mark
        lng lat 经纬度
	*/
    public static FunctionParams signSubmit(String cid, double lng, double lat, String info){
        // Sends the caller's cid, coordinates and info.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SignIn.Submit");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);

        httpParams.put("cid", cid);
        httpParams.put("lng", lng);
        httpParams.put("lat", lat);
        // mark is filled from ScreenUtil.getimei() rather than from an argument, so the same
        // device always contributes the same mark value.
        httpParams.put("mark", ScreenUtil.getimei());
        httpParams.put("info", info);
        params.setParams(httpParams);
        return params;
    }
    /*  课程安排列表
	*/
    public static FunctionParams GetCourseArrange(){
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelfManager.GetCourseArrange");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        // Sends only the credentials.
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }
/*  教务管理  成绩模块
	*/

    public static FunctionParams GetSchoolYear(){

        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaStatistics.GetSchoolYear");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Sends only the credentials.
        params.setParams(httpParams);
        return params;
    }
    /*  申报界面    调用   获取详情   然后用到的字段是    跟EditCourse方法一致
	*/
    public static FunctionParams GetUpload(String cid){

        FunctionParams params = new FunctionParams();
        params.setFuncationName("Index.GetUpload");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // cid is put unconditionally here, while the Submit overload below makes cid optional.
        httpParams.put("cid", cid);

        params.setParams(httpParams);
        return params;
    }

       /*5  上传内容，图片与附件分别按 i_序号、f_序号 上传，无则数量传0*/
    public static FunctionParams Submit(String cid,String content,
                                        List<LocalMedia> images, List<FileEntity> files,
                                        String img_old,String file_old){

        // Encodes the request with the same counters and keys as DeclareSubmit (img_cnt, i_n,
        // file_cnt, f_n, old_img, old_file) but sends only content and an optional cid in place of
        // label, title and audit.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Index.upload");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // cid is omitted when null or empty. Any other value is sent as is.
        if (!TextUtils.isEmpty(cid))
            httpParams.put("cid", cid);

        httpParams.put("content", content);

        // img_cnt is always put, with 0 for a null or empty list, so the server can read the count
        // before looking for i_ keys.
        if (images!=null&&images.size()>0){
            httpParams.put("img_cnt",images.size());
            for (int i=0;i<images.size();i++){

                if (images.get(i).isCompressed()){
                    httpParams.put("i_"+(i+1),new File( images.get(i).getCompressPath()));
                }else {
                    httpParams.put("i_"+(i+1),new File( images.get(i).getPath()));
                }
            }
        } else{
            httpParams.put("img_cnt",0);
        }
        if (files!=null&&files.size()>0){
            httpParams.put("file_cnt",files.size());
            for (int i=0;i<files.size();i++){
                // Attachments are numbered from 1 like images. Two files produce f_1 and f_2, with
                // file_cnt 2.
                httpParams.put("f_"+(i+1),new File( files.get(i).getFile_url()));
            }
        }else {
            httpParams.put("file_cnt",0);
        }
        if (!TextUtils.isEmpty(img_old)){
            httpParams.put("old_img",img_old);
        }
        if (!TextUtils.isEmpty(file_old)){
            httpParams.put("old_file",file_old);
        }
        params.setParams(httpParams);
        return params;
    }
    /*  申报界面  获取信息
	*/
    public static FunctionParams GetDetails(String cid){

        FunctionParams params = new FunctionParams();
        params.setFuncationName("Index.GetDetails");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Same shape as GetUpload, with a different Index action.
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }
    /*   签到记录列表

	*/

    public static FunctionParams getSignInHis(int page){

        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelfManager.getSignInHis");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // page is the only request-specific key; no course filter is sent.
        httpParams.put("page", page);

        params.setParams(httpParams);
        return params;
    }
    /*   课程审核信息
cid  课程id
	*/

    public static FunctionParams getCourseAuditInfo(String cid){

        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaIndex.getCourseAuditInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Only cid is sent.
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }
    /*  扫一扫签到时调用
cid  课程id
info 用户信息
	*/

    public static FunctionParams scannerSubmit(String cid,String info){

        FunctionParams params = new FunctionParams();
        params.setFuncationName("SignIn.scannerSubmit");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Both cid and info go out unconditionally. info carries the user information described in
        // the method comment, passed as one string.
        httpParams.put("cid", cid);
        httpParams.put("info", info);
        params.setParams(httpParams);
        return params;
    }
    /*  线上报名
cid  课程id
	*/

    public static FunctionParams submitOnline(String cid){

        FunctionParams params = new FunctionParams();
        params.setFuncationName("Index.submitOnline");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Only cid is sent; no enrolment form data is attached.
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }
    /*  调课申请列表
page
	*/

    public static FunctionParams getAdjustList(int page){

        FunctionParams params = new FunctionParams();
        params.setFuncationName("selfManager.getAdjustList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // page is the only request-specific key.
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }
    /*   成绩学期列表
	*/

    public static FunctionParams getScoreTermList(){

        FunctionParams params = new FunctionParams();
        params.setFuncationName("selfManager.getScoreTermList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);

        // Sends only the credentials.
        params.setParams(httpParams);
        return params;
    }
  /*   课程标签检择+（成绩列表多选）
	*/

    public static FunctionParams getScoreTermLabel(){

        FunctionParams params = new FunctionParams();
        // The method is named getScoreTermLabel, but the action it builds is
        // SelfManager.getTermLabel.
        params.setFuncationName("SelfManager.getTermLabel");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);

        params.setParams(httpParams);
        return params;
    }
   /*   成绩pdf请求进度
	*/

    public static FunctionParams getTaskList(){

        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelfManager.getTaskList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);

        // Sends only the credentials; the server identifies the tasks from them.
        params.setParams(httpParams);
        return params;
    }
   /*   成绩pdf请求前提交
term label
	*/

    public static FunctionParams addScorePdfTask(String term,String label){

        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelfManager.addScorePdfTask");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // term is always sent. The label argument goes out under the key lid, and only when
        // non-empty, matching getScorePdf's optional lid.
        httpParams.put("term", term);
        if (!TextUtils.isEmpty(label))
        httpParams.put("lid", label);

        params.setParams(httpParams);
        return params;
    }
    /* 获取学生排名
	type 1:班级排名。本班级人的成绩排名
         2:专业排名，同专业的成绩排名
*/
   public static FunctionParams myRanking(int type,String term) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelfManager.Ranking");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // type is the int code from the method comment (1 class, 2 major) and is sent unchecked.
        httpParams.put("type", type);
        httpParams.put("term", term);
        params.setParams(httpParams);
        return params;
    }
     /* 获取学年
	*/
    public static FunctionParams GetTerm() {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelfManager.GetTerm");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Sends only the credentials.
        params.setParams(httpParams);
        return params;
    }

    //老师刷卡记录列表
    public static FunctionParams PunchClock( int page){

        FunctionParams params=new FunctionParams();
        params.setFuncationName("TeaCard.Index");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Paging is the only input. No date filter exists, unlike the student Clock method.
        httpParams.put("page",page);
        params.setParams(httpParams);
        return params;
    }

     /*1   学生校园卡刷卡历史

 */
    public static FunctionParams Clock(int page,String date){

        FunctionParams params=new FunctionParams();
        params.setFuncationName("ECard.Index");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page",page);
        // date is optional. Clock(1, null) sends just page, while Clock(1, "d") adds date=d.
        if (!TextUtils.isEmpty(date))
            httpParams.put("date",date);
        params.setParams(httpParams);
        return params;
    }
     /*2   缴费信息

 */
    public static FunctionParams IndexCharge(int page){

        FunctionParams params=new FunctionParams();
        params.setFuncationName("ECard.IndexCharge");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // page is the only request-specific key.
        httpParams.put("page",page);
        params.setParams(httpParams);
        return params;
    }
    /*3   校园卡挂失验证

 */
    public static FunctionParams Check(String iid, String sn, int type, String name){

        FunctionParams params=new FunctionParams();
        params.setFuncationName("ECard.Check");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // The four caller values go out unchecked.
        httpParams.put("iid",iid);
        httpParams.put("sn",sn);
        httpParams.put("type",type);
        httpParams.put("name",name);
        // bss is filled from ScreenUtil.getimei() rather than from an argument, as signSubmit does
        // for mark.
        httpParams.put("bss", ScreenUtil.getimei());
        params.setParams(httpParams);
        return params;
    }

    /*4 获取审批进度

  */
    public static FunctionParams ECardGetProcess(String id){

        FunctionParams params = new FunctionParams();
        params.setFuncationName("ECard.getProcess");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Only id is sent.
        httpParams.put("id",id);
        params.setParams(httpParams);
        return params;
    }
    /*5 获取审批列表

  */

    public static FunctionParams GetList(String id, int page){

        FunctionParams params = new FunctionParams();
        // Targets ECard.GetList, which is unrelated to TeaGetList (TeaIndex.GetList) despite the
        // similar name.
        params.setFuncationName("ECard.GetList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("id",id);
        httpParams.put("page",page);
        params.setParams(httpParams);
        return params;
    }

    /*6   老师刷卡详情

 */
    public static FunctionParams TeaCardDetail(String iid,int page){

        FunctionParams params=new FunctionParams();
        params.setFuncationName("TeaCard.Detail");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("iid",iid);
        // iid selects the record and page the slice of detail rows.
        httpParams.put("page",page);
        params.setParams(httpParams);
        return params;
    }
    /*7  老师校园卡挂失验证

*/
    public static FunctionParams TeaCardCheck(String iid, String info){

        FunctionParams params=new FunctionParams();
        params.setFuncationName("TeaCard.Check");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // iid and info come from the caller; info is forwarded as one string without inspection.
        httpParams.put("iid",iid);
        httpParams.put("info",info);
        // Like Check, this adds bss from ScreenUtil.getimei(), so both card checks carry the same
        // device value.
        httpParams.put("bss", ScreenUtil.getimei());
        params.setParams(httpParams);
        return params;
    }

}
