<Form templateID="dashboard-1">
  <TableData name="sales" url="jdbc:h2:mem:sales;INIT=RUNSCRIPT FROM 'example/sales.sql'"
             sql="SELECT REGION, AMOUNT FROM SALES"/>
  <Layout>
    <Widget><Listener><JavaScript content="FR.showDialog('Sales')"/></Listener></Widget>
    <Layout>
      <Widget/>
      <ElementCase frozen="true">
        <C c="0" r="0" value="=MAX(ABS(A2),1)"><Highlight/></C>
        <C c="0" r="1" value="=A1+1"/>
        <C c="1" r="0"><DSColumn dsName="sales" column="REGION">
          <Parameters><Parameter name="p" value="=A1"/><Parameter name="q" value="1"/></Parameters></DSColumn></C>
        <C c="1" r="1" hidden="true"><DSColumn dsName="sales" column="AMOUNT" condition="AMOUNT > 0"/><Highlight/></C>
        <C c="2" r="0"><Widget><Listener><JavaScript><Import path="js/tools.js"/></JavaScript></Listener></Widget></C>
      </ElementCase>
    </Layout>
  </Layout>
</Form>
